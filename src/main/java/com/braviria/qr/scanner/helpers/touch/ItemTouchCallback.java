/*
 * Turns RecyclerView drag and swipe gestures into position calls on an ItemTouchHelperAdapter,
 * which alone decides what happens to the list data.
 */
package com.braviria.qr.scanner.helpers.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a drag to onItemMove and a swipe to either side to onItemDismiss of its adapter.
 */
public class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {
    private final ItemTouchHelperAdapter adapter;

    public ItemTouchCallback(ItemTouchHelperAdapter adapter) {
        // Drags move vertically only; swipes count toward either horizontal edge.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is ignored, so both sides dismiss the same way.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
