/*
 * Finds the privacy policy toolbar and root once and keeps the dirty-flag cycle running, though
 * the layout binds nothing. The private constructor receives the two-slot array from mapBindings,
 * passes slot 1 up as the toolbar and keeps slot 0 as its LinearLayout root.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scanner.techiapp.com.scanner.R;

/**
 * Privacy policy binding rooted in a LinearLayout. Nothing is data-bound.
 */
public class PrivayPolicyBindingImpl extends ActivityPrivayPolicyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.toolbar takes slot 1, after the root's slot 0, giving the size 2 below.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public PrivayPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrivayPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind; the pass this triggers clears the bit,
        // after which hasPendingBindings returns false.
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
     * Starts at all ones, so bindings count as pending from construction on.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
