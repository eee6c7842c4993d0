/*
 * Maps the scanner layout's three child views by ID, passes them to ScannerBinding and keeps the
 * root scroll view itself. The public constructor fills a four-slot array through mapBindings, and
 * the private one casts the slots, tags the root and calls invalidateAll. The dirty flag that call
 * sets stays up until executeBindings clears it, and hasPendingBindings reports it.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import scanner.techiapp.com.scanner.R;

public class ScannerBindingImpl extends ScannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Flash text is slot 1, gallery text slot 2 and the barcode view slot 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.text_view_set_flash, 1);
        sViewsWithIds.put(R.id.text_view_scan_gallery, 2);
        sViewsWithIds.put(R.id.barcode_view, 3);
    }

    public ScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, 3, 2, 1, to fit ScannerBinding's parameters.
        super(bindingComponent, root, 0
            , (DecoratedBarcodeView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
