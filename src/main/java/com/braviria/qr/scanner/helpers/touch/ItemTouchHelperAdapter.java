package com.braviria.qr.scanner.helpers.touch;

/**
 * Receives the moves and swipes that ItemTouchCallback sees on a list.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
