/*
 * Looks up the list item's views by ID and feeds them to CodeItemBinding, then keeps the
 * dirty-flag state that ViewDataBinding polls. The public constructor fills a four-slot array
 * through mapBindings, and the private one casts the slots and finishes with invalidateAll;
 * executeBindings later zeroes the flag, and hasPendingBindings reports whether it is still set.
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import scanner.techiapp.com.scanner.R;

public class CodeItemBindingImpl extends CodeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so child IDs are numbered from 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_code, 1);
        sViewsWithIds.put(R.id.text_view_code_type, 2);
        sViewsWithIds.put(R.id.text_view_time, 3);
    }

    public CodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus the three IDs above; a new ID needs a larger size or its slot
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it asks for sees a complete object.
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
