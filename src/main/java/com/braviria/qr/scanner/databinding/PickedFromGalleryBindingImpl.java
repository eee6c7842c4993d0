/*
 * Finds the three views of the picked-from-gallery layout, plus its root, and runs the dirty-flag
 * cycle over them with nothing bound. mapBindings fills a four-slot array from the ids below, and
 * the private constructor passes slots 1 to 3 on to the base class. invalidateAll then queues one
 * executeBindings pass that just resets the flags.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scanner.techiapp.com.scanner.R;

/**
 * Picked-from-gallery binding rooted in a LinearLayout. Nothing is data-bound.
 */
public class PickedFromGalleryBindingImpl extends ActivityPickedFromGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        // Three ids take slots 1 to 3 and slot 0 is the root, hence the size 4 below.
        sViewsWithIds.put(R.id.text_view_get_value, 3);
    }

    public PickedFromGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PickedFromGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by the base class's alphabetical parameters: image view is slot 2, the
        // get-value text slot 3, and the toolbar slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding sets after construction.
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
