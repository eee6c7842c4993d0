/*
 * Maps the generate layout's views by ID, hands four of them to GenerateBinding and holds the root
 * scroll view itself. The public constructor collects a five-slot array through mapBindings, and
 * the private one casts the slots, tags the root and calls invalidateAll. That sets the dirty flag
 * that executeBindings clears and hasPendingBindings tests, each inside synchronized(this).
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scanner.techiapp.com.scanner.R;

public class GenerateBindingImpl extends GenerateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root scroll view from slot 0, kept here because GenerateBinding has no field for it.
     */
    private final ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_content, 1);
        sViewsWithIds.put(R.id.coordinator_layout_spinner_container, 2);
        sViewsWithIds.put(R.id.spinner_types, 3);
        sViewsWithIds.put(R.id.text_view_generate, 4);
    }

    public GenerateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four IDs mapped above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GenerateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the coordinator layout is
        // slot 2, a child container, while the edit text is slot 1.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (AppCompatSpinner) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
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
