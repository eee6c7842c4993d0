/*
 * Lists saved scan history. onViewCreated builds a HistoryAdapter with this fragment as its click
 * listener and attaches a swipe helper. onActivityCreated shows a progress indicator and
 * subscribes to HistoryRepository.getAll(), and each emitted list replaces the adapter contents. A
 * tapped item opens ScanResultActivity. The subscription is held in a CompositeDisposable that
 * onDestroyView disposes.
 */
package com.braviria.qr.scanner.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braviria.qr.scanner.databinding.HistoryBinding;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.touch.ItemTouchCallback;
import com.braviria.qr.scanner.helpers.util.ProgressHelper;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.braviria.qr.scanner.ui.listener.ItemClickListener;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import scanner.techiapp.com.scanner.R;

/**
 * Shows saved history: onViewCreated sets up the list and onActivityCreated starts loading.
 */
public class HistoryFragment extends Fragment implements ItemClickListener<QrResult> {
    private HistoryBinding binding;
    private HistoryAdapter adapter;
    /**
     * Created anew in each onActivityCreated and disposed in onDestroyView, which relies on
     * onActivityCreated having run first.
     */
    private CompositeDisposable disposables;
    private Context appContext;

    private ItemTouchHelper touchHelper;

    private void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * An error only hides the progress indicator; the list keeps its current contents and the
     * throwable is not shown.
     */
    private static void handleError(Throwable throwable) {
        ProgressHelper.getInstance().hide();
    }

    private void showItems(List<QrResult> codeResults) {
        // For an empty result both the empty view and the message are shown. Otherwise the message
        // is GONE, but imageViewEmptyBox is only INVISIBLE and keeps its layout space.
        if (codeResults.isEmpty()) {
            binding.imageViewEmptyBox.setVisibility(View.VISIBLE);
            binding.textViewNoItemPlaceholder.setVisibility(View.VISIBLE);
        } else {
            binding.textViewNoItemPlaceholder.setVisibility(View.GONE);
            binding.imageViewEmptyBox.setVisibility(View.INVISIBLE);
        }

        // Clearing before adding replaces the whole list, so repeated emissions do not add
        // duplicate rows.
        getAdapter().clearItems();
        getAdapter().addItems(codeResults);
        ProgressHelper.getInstance().hide();
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    private CompositeDisposable getDisposables() {
        return disposables;
    }

    private HistoryAdapter getAdapter() {
        // The adapter is read back from the RecyclerView, so this works only after onViewCreated
        // has set it.
        return (HistoryAdapter) binding.recyclerViewHistory.getAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context, neither the list nor the adapter is set up, and getAdapter would
        // later return null.
        if (appContext == null)
            return;

        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerViewHistory.setItemAnimator(new DefaultItemAnimator());

        adapter = new HistoryAdapter(this);
        binding.recyclerViewHistory.setAdapter(adapter);

        // The callback receives the adapter as its ItemTouchHelperAdapter; a dismissal reaches the
        // adapter's onItemDismiss, which removes the row and deletes the record.
        ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(binding.recyclerViewHistory);
    }

    @Override
    public void onItemClick(View v, QrResult qrResult, int position) {
        Intent intent = new Intent(appContext, ScanResultActivity.class);
        intent.putExtra("model", qrResult);
        // The tapped QrResult goes under "model", with "is_history" set to true.
        intent.putExtra("is_history", true);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The container is created before the context check, so onDestroyView always has one to
        // dispose.
        setDisposables(new CompositeDisposable());

        if (appContext == null)
            return;

        ProgressHelper.getInstance().show(appContext);
        // subscribeOn runs getAll on the io scheduler, and observeOn delivers results on the main
        // thread, where showItems touches views. The order of the two operators does not change
        // this.
        getDisposables().add(HistoryRepository.getInstance()
                .getAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showItems,
                        HistoryFragment::handleError));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops any pending delivery to showItems once the views are going away.
        getDisposables().dispose();
        super.onDestroyView();
    }
}
