/*
 * Holds the history list for a RecyclerView and binds each QrResult to a row showing its code
 * image, type label and creation time. Row taps are forwarded to an ItemClickListener. addItem
 * appends unless findDuplicate finds a match; because isSameItem returns false, every added item
 * is appended. A dismissal reported through onItemDismiss removes the row at once and deletes the
 * record on a background thread. Each list change is followed by its matching notify call, so the
 * RecyclerView stays in step.
 */
package com.braviria.qr.scanner.ui.history;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviria.qr.scanner.databinding.CodeItemBinding;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.touch.ItemTouchHelperAdapter;
import com.braviria.qr.scanner.helpers.util.DateFormatter;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.braviria.qr.scanner.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import scanner.techiapp.com.scanner.R;

public class HistoryAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * The backing list is kept in display order, and its indices are the positions passed to the
     * notify calls.
     */
    private List<QrResult> items = new ArrayList<>();

    private ItemClickListener<QrResult> listener;

    public HistoryAdapter(ItemClickListener<QrResult> listener) {
        this.listener = listener;
    }

    // No duplicate detection: every item counts as new
    private boolean isSameItem(QrResult first, QrResult second) {
        return false;
    }

    private void removeItem(int position) {
        // The repository delete runs on a background thread; the list changes here, on the main
        // thread, and tells the RecyclerView.
        QrResult item = getItem(position);
        // The item is captured before it is removed from the list. The delete is not awaited, so
        // the row disappears without waiting for the repository.
        AsyncTask.execute(() -> HistoryRepository.getInstance().delete(item));
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int indexOfItem(QrResult item) {
        return items.indexOf(item);
    }

    /**
     * targetItem must be in the list: indexOf compares with equals and returns -1 when the item is
     * absent, and set then throws IndexOutOfBoundsException.
     */
    public int replaceItem(QrResult targetItem, QrResult newItem) {
        int index = indexOfItem(targetItem);
        items.set(index, newItem);
        notifyItemChanged(index);
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHistoryHolder returns nothing but HistoryViewHolder.
        bindHolder((HistoryViewHolder) holder, position);
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        QrResult item = getItem(position);
        // An out-of-range position yields null here, and the holder keeps whatever it showed
        // before.
        if (item == null)
            return;
        holder.bind(item);
    }

    public void addItems(List<QrResult> items) {
        for (QrResult item : items) {
            addItem(item);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false reports every move as not made, and the list order is never changed.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        removeItem(position);
    }

    /**
     * Returns the position where the item ends up; for example, appending to a list of three items
     * returns 3.
     */
    public int addItem(QrResult item) {
        QrResult duplicateItem = findDuplicate(item);
        if (duplicateItem == null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
            return items.size() - 1;
        } else {
            return replaceItem(item, item);
        }
    }

    public QrResult findDuplicate(QrResult codeResult) {
        for (QrResult item : items) {
            if (isSameItem(codeResult, item))
                return item;
        }
        return null;
    }

    public HistoryViewHolder createHistoryHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history, parent, false));
    }

    public void clearItems() {
        items.clear();
        // All rows are rebound, because the whole data set is reported as changed rather than a
        // range.
        notifyDataSetChanged();
    }

    public QrResult getItem(int position) {
        if (position < 0 || position >= items.size())
            return null;
        return items.get(position);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CodeItemBinding binding;

        HistoryViewHolder(CodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(QrResult item) {
            Context context = binding.getRoot().getContext();
            if (context != null) {
                // Loads the file at item.getImagePath() as a bitmap, allowing the memory cache and
                // caching both the source data and the decoded result on disk.
                Glide.with(context)
                        .asBitmap()
                        .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .load(item.getImagePath())
                        .into(binding.imageViewCode);
                // item.getCodeType() indexes code_types directly and must be within the array;
                // formatting uses English rules whatever the device locale.
                String codeType = String.format(Locale.ENGLISH,
                        context.getString(R.string.code_scan),
                        context.getResources().getStringArray(R.array.code_types)[item.getCodeType()]);
                binding.textViewCodeType.setText(codeType);

                // The pattern gives 12-hour time with an AM/PM marker, followed by the day, the
                // full month name and the year.
                binding.textViewTime.setText(DateFormatter.format(item.getCreatedTime(), "hh:mm a, d MMMM yyyy"));
            }
            // The listener is set on every bind, so a recycled row sends its taps to this holder's
            // onClick.
            binding.constraintLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // After a removal, getAdapterPosition can return -1; getItem then yields null, and the
            // listener receives null together with -1.
            if (listener != null)
                listener.onItemClick(v, getItem(getAdapterPosition()), getAdapterPosition());
        }
    }
}
