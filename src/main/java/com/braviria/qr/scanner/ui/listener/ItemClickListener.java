/*
 * Callback for a tapped list item, given the view, the item and its adapter position.
 */
package com.braviria.qr.scanner.ui.listener;

import android.view.View;

public interface ItemClickListener<T> {
  void onItemClick(View v, T item, int pos);
}
