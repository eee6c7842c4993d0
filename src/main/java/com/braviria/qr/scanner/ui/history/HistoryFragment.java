package com.braviria.qr.scanner.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.f.a.c;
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

import scanner.techiapp.com.scanner.R;

/**
 * Shows saved history: a(View, Bundle) sets up the list and f(Bundle) starts loading.
 */
public class HistoryFragment extends c implements ItemClickListener<QrResult> {
    private HistoryBinding binding;
    private HistoryAdapter adapter;
    private a.a.b.b disposables;
    private Context appContext;

    private ItemTouchHelper touchHelper;

    private void setDisposables(a.a.b.b disposables) {
        this.disposables = disposables;
    }

    /**
     * On an error only the progress indicator is hidden, and the list keeps its current content.
     */
    private static void handleError(Throwable throwable) {
        ProgressHelper.getInstance().hide();
    }

    private void showItems(List<QrResult> codeResults) {
        // For an empty result both the empty view and the message are shown. Otherwise the message
        // is GONE, but emptyView is only INVISIBLE and keeps its layout space.
        if (codeResults.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyMessage.setVisibility(View.VISIBLE);
        } else {
            binding.emptyMessage.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.INVISIBLE);
        }

        // Clearing before adding makes each load replace the list rather than append to it.
        getAdapter().clearItems();
        getAdapter().addItems(codeResults);
        ProgressHelper.getInstance().hide();
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    private a.a.b.b getDisposables() {
        return disposables;
    }

    private HistoryAdapter getAdapter() {
        // The adapter is read back from the RecyclerView, so this works only after a(View, Bundle)
        // has set it.
        return (HistoryAdapter) binding.recyclerView.getAdapter();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        appContext = context;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Without a context the list gets no layout manager, adapter or swipe helper.
        if (appContext == null)
            return;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new HistoryAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onItemClick(View v, QrResult qrResult, int position) {
        Intent intent = new Intent(appContext, ScanResultActivity.class);
        intent.putExtra("model", qrResult);
        intent.putExtra("is_history", true);
        a(intent);
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // A new container is created before the context check, so it exists even when nothing is
        // loaded.
        setDisposables(new a.a.b.b());

        if (appContext == null)
            return;

        // The progress indicator is shown before subscribing; both showItems and handleError hide
        // it.
        ProgressHelper.getInstance().show(appContext);
        getDisposables().a(HistoryRepository.getInstance()
                .getAll()
                .a(a.a.a.b.a_2.a())
                .b(a.a.h.a_2.a())
                .a(this::showItems,
                        HistoryFragment::handleError));
    }
}
