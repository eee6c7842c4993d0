/*
 * Maps the scan result layout's twelve child views by ID, passes them to ActivityScanResultBinding
 * and keeps the root constraint layout itself. The public constructor fills a thirteen-slot array
 * through mapBindings, and the private one casts each slot to its widget type, tags the root and
 * calls invalidateAll. That sets a one-bit dirty flag, which executeBindings clears and
 * hasPendingBindings tests, each inside synchronized(this).
 */
package com.braviria.qr.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.braviria.qr.scanner.helpers.widget.BaseStatusBar;

import scanner.techiapp.com.scanner.R;

public class ScanResultBindingImpl extends ActivityScanResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // The IDs take slots 1 to 12; slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view_body_container, 3);
        sViewsWithIds.put(R.id.constraint_layout_body_container, 4);
        sViewsWithIds.put(R.id.image_view_scanned_code, 5);
        sViewsWithIds.put(R.id.image_view_share, 6);
        sViewsWithIds.put(R.id.card_view_description, 7);
        sViewsWithIds.put(R.id.text_view_content, 8);
        sViewsWithIds.put(R.id.text_view_type, 9);
        sViewsWithIds.put(R.id.text_view_time, 10);
        sViewsWithIds.put(R.id.text_view_open_in_browser, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }

    public ScanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover the root plus the twelve IDs; the count must stay at the highest
        // slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the ad view
        // from slot 12 comes first and the toolbar from slot 2 last. Each cast has to fit both the
        // widget in that slot and the parameter's type.
        super(bindingComponent, root, 0
            , (AdView) bindings[12]
            , (MaterialCardView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ScrollView) bindings[3]
            , (BaseStatusBar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called once all fields are set, so the first rebind sees a finished object.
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
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 1 before any
     * rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
