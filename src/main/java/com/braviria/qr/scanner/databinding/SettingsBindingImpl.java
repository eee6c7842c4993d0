/*
 * Maps the settings layout's thirteen child views by ID, hands them to SettingsBinding and keeps
 * the root constraint layout itself. The public constructor fills a fourteen-slot array through
 * mapBindings, and the private one casts each slot, tags the root and calls invalidateAll.
 * executeBindings clears the dirty flag that sets and hasPendingBindings reads it, each inside
 * synchronized(this).
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braviria.qr.scanner.helpers.widget.BaseStatusBar;

import scanner.techiapp.com.scanner.R;

public class SettingsBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run row by row: status bar 1, toolbar 2, then label, switch and separator for
        // sound at 3 to 5, vibrate at 6 to 8 and save history at 9 to 11, and the clipboard label
        // and switch at 12 and 13.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_view_play_sound, 3);
        sViewsWithIds.put(R.id.switch_compat_play_sound, 4);
        sViewsWithIds.put(R.id.view_separator_play_sound, 5);
        sViewsWithIds.put(R.id.text_view_vibrate, 6);
        sViewsWithIds.put(R.id.switch_compat_vibrate, 7);
        sViewsWithIds.put(R.id.view_separator_vibrate, 8);
        sViewsWithIds.put(R.id.text_view_save_history, 9);
        sViewsWithIds.put(R.id.switch_compat_save_history, 10);
        sViewsWithIds.put(R.id.view_separator_save_history, 11);
        sViewsWithIds.put(R.id.text_view_copy_to_clipboard, 12);
        sViewsWithIds.put(R.id.switch_compat_copy_to_clipboard, 13);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen is the root slot plus the thirteen IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch, text and separator arguments are taken out of row order to fit the base
        // signature; for example, the clipboard switch is slot 13 but the second argument. Since
        // many share a type, a wrong index still compiles and casts, binding the wrong widget.
        super(bindingComponent, root, 0
            , (BaseStatusBar) bindings[1]
            , (SwitchCompat) bindings[13]
            , (SwitchCompat) bindings[4]
            , (SwitchCompat) bindings[10]
            , (SwitchCompat) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (Toolbar) bindings[2]
            , (View) bindings[5]
            , (View) bindings[11]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
