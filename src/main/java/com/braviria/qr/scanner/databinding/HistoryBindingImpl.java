/*
 * Maps the history layout's views by ID and passes them to HistoryBinding, whose coordinatorLayout
 * field is the root itself. The public constructor gathers a four-slot array through mapBindings,
 * and the private one casts and stores the slots and calls invalidateAll. The dirty flag it sets
 * stays up until executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import scanner.techiapp.com.scanner.R;

public class HistoryBindingImpl extends HistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_history, 1);
        sViewsWithIds.put(R.id.image_view_empty_box, 2);
        sViewsWithIds.put(R.id.text_view_no_item_placeholder, 3);
    }

    public HistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root, so clearing the coordinator layout's tag clears the root's, and no
        // separate root field is needed.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here; hasPendingBindings checks just for non-zero.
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
