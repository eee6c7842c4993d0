/*
 * Finds the home layout's views once and keeps the data binding dirty-flag cycle going with no
 * expressions to evaluate. The public constructor has mapBindings walk the root into a 15-slot
 * array, and the private one casts the slots into the base class's fields. invalidateAll then
 * schedules one pass of executeBindings, which only clears the flag.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import scanner.techiapp.com.scanner.R;

/**
 * Home binding rooted in a LinearLayout. Nothing is data-bound.
 */
public class HomeBindingImpl extends ActivityHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array; slot 0 stays for the root, which has
        // no entry here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.constraint_layout_generate_container, 2);
        sViewsWithIds.put(R.id.image_view_generate, 3);
        sViewsWithIds.put(R.id.image_view_generate_selected, 4);
        sViewsWithIds.put(R.id.text_view_generate, 5);
        sViewsWithIds.put(R.id.constraint_layout_scan_container, 6);
        sViewsWithIds.put(R.id.image_view_scan, 7);
        sViewsWithIds.put(R.id.image_view_scan_selected, 8);
        sViewsWithIds.put(R.id.text_view_scan, 9);
        sViewsWithIds.put(R.id.constraint_layout_history_container, 10);
        sViewsWithIds.put(R.id.image_view_history, 11);
        sViewsWithIds.put(R.id.image_view_history_selected, 12);
        sViewsWithIds.put(R.id.text_view_history, 13);
        // Worked through: R.id.adView takes slot 14, the highest, so the array needs 15 slots, and
        // bindings[14] becomes the adView argument below.
        sViewsWithIds.put(R.id.adView, 14);
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter list, so the slot numbers jump
        // around: bindings[2] is the generate container, [10] the history one and [6] the scan
        // one.
        super(bindingComponent, root, 0
            , (AdView) bindings[14]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties the root to this binding so the binding
        // can be looked up from the view later.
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
    /**
     * Starts at all ones, so any check made before the constructor finishes sees pending bindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
