/*
 * Checks the History tab against rows inserted straight into the repository. openHistory starts
 * the home screen, taps the History label, and waits until the empty-box image leaves GONE, which
 * happens once the list result has been applied. It then lays the RecyclerView out at a fixed size
 * so item views are bound. Tests then read item text, tap items, or invoke the swipe callback
 * directly.
 */
package com.braviria.qr.scanner.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.braviria.qr.scanner.ui.home.HomeActivity;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HistoryFragmentTest extends AppTestBase {

    private HomeActivity openHistory() throws Exception {
        HomeActivity home = startHome(true);
        home.findViewById(R.id.text_view_history).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.recycler_view_history);
        // The empty-box image is set to INVISIBLE when rows exist and VISIBLE when none do, so any
        // value other than GONE means loading has finished.
        waitFor(() -> home.findViewById(R.id.image_view_empty_box).getVisibility() != View.GONE);
        layout(list);
        return home;
    }

    /**
     * Measures and lays the list out at exactly 320 by 400 so it binds and attaches item views;
     * getChildAt and findViewHolderForAdapterPosition only see attached views.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
    }

    @Test
    public void listsSavedResultsAndTapOpensThemAsHistory() throws Exception {
        File picture = savedPicture("saved");
        // The millisecond timestamp is chosen so the time label ends with the date text asserted
        // below.
        HistoryRepository.getInstance().insert(new QrResult("saved", 1, picture.getPath(), 1700000000000L)).blockingAwait();
        HomeActivity home = openHistory();
        RecyclerView list = home.findViewById(R.id.recycler_view_history);
        // INVISIBLE, not VISIBLE, is how the empty-box image is hidden when items exist.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.image_view_empty_box).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.text_view_no_item_placeholder).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        // Code type 1 is labelled "QR Code scan"; type 2 shows "Bar Code scan", as the swipe test
        // checks.
        assertEquals("QR Code scan", ((TextView) item.findViewById(R.id.text_view_code_type)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.text_view_time)).getText().toString().endsWith("14 November 2023"));

        item.performClick();
        Intent intent = nextStarted(home);
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping a row opens the result screen marked as coming from history, with the saved row
        // passed as the model extra.
        assertTrue(intent.getBooleanExtra("is_history", false));
        assertEquals("saved", ((QrResult) intent.getParcelableExtra("model")).getContent());
    }

    @Test
    public void emptyHistoryShowsEmptyState() throws Exception {
        HomeActivity home = openHistory();
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_view_empty_box).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_view_no_item_placeholder).getVisibility());
    }

    @Test
    public void swipeDeletesResultFromDatabaseAndList() throws Exception {
        // This constructor takes no image path; the rows only need content, a type and a time.
        HistoryRepository.getInstance().insert(new QrResult("first", 1, 1L)).blockingAwait();
        HistoryRepository.getInstance().insert(new QrResult("second", 2, 2L)).blockingAwait();
        RecyclerView list = openHistory().findViewById(R.id.recycler_view_history);
        // ItemTouchHelper keeps its callback in the private field mCallback, so reflection reaches
        // it. The helper is the list's first item decoration, and calling onSwiped directly skips
        // simulating a touch gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0)))
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        // The adapter drops the row at once, while the database delete finishes in the background,
        // hence the wait that follows.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> history().size() == 1);
        assertEquals("second", history().get(0).getContent());
        // Removing a row changes the attached children, so the list is laid out again before the
        // remaining row is read.
        layout(list);
        assertEquals("Bar Code scan", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_view_code_type)).getText().toString());
    }
}
