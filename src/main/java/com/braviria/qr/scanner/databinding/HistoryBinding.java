/*
 * Keeps final references to the history layout's coordinator layout, its recycler view, and an
 * image view and text view named as empty-list placeholders; HistoryBindingImpl resolves the views
 * and passes them in through the protected constructor.
 */
package com.braviria.qr.scanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBinding extends ViewDataBinding {

    public final ImageView imageViewEmptyBox;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerViewHistory;
    public final TextView textViewNoItemPlaceholder;

    /**
     * Here the image view comes first and the coordinator layout second; a subclass must pass them
     * in this order.
     */
    protected HistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewEmptyBox
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerViewHistory
        , TextView textViewNoItemPlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewEmptyBox = imageViewEmptyBox;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerViewHistory = recyclerViewHistory;
        this.textViewNoItemPlaceholder = textViewNoItemPlaceholder;
    }
}
