/*
 * Robolectric tests for the scan result screen, each launching ScanResultActivity with a QrResult
 * in the "model" extra and at most one boolean flag extra. They check what the screen shows and
 * starts, and that launch alone copies the content and stores history, subject to the
 * "save_history" and "copy_to_clipboard" preferences and the "is_history" flag. The last test
 * destroys the screen to check when the picture file survives.
 */
package com.braviria.qr.scanner.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanResultActivityTest extends AppTestBase {

    /**
     * The flag extra is set to true only when a name is given; setup() takes the activity through
     * create, start and resume, and the controller is returned so a caller can destroy it later.
     */
    private ActivityController<ScanResultActivity> open(QrResult model, String flag) {
        Intent intent = new Intent(app, ScanResultActivity.class).putExtra("model", model);
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup();
    }

    private static String text(ScanResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives null when there is no primary clip, which lets a test assert that launch copied
        // nothing.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void showsCopiesSavesOpensAndShares() throws Exception {
        File picture = savedPicture("https://example.org");
        QrResult model = new QrResult("https://example.org", 1, picture.getPath(), 1700000000000L);
        ScanResultActivity activity = open(model, null).get();

        assertEquals("Content: https://example.org", text(activity, R.id.text_view_content));
        assertEquals("Code type: QR Code", text(activity, R.id.text_view_type));
        assertTrue(text(activity, R.id.text_view_time).contains("November 2023"));
        assertEquals("https://example.org", clipboard());
        assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        // History is checked through a waitFor condition, so the entry may be written after setup
        // returns.
        waitFor(() -> history().size() == 1);
        assertEquals(picture.getPath(), history().get(0).getImagePath());

        activity.findViewById(R.id.text_view_open_in_browser).performClick();
        Intent browse = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("https://example.org"), browse.getData());

        activity.findViewById(R.id.image_view_share).performClick();
        // Share starts a wrapper intent whose EXTRA_INTENT holds the ACTION_SEND intent, the shape
        // Intent.createChooser builds.
        Intent send = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getString(R.string.file_provider_authority), stream.getAuthority());
        // Reading one byte shows that the stream URI resolves through the file provider to a
        // readable file.
        assertTrue(app.getContentResolver().openInputStream(stream).read() >= 0);

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void invalidUrlIsNotOpened() {
        ScanResultActivity activity = open(new QrResult("plain text", 2, 1L), null).get();
        assertFalse(activity.findViewById(R.id.text_view_open_in_browser).isEnabled());
        // performClick runs the click listener even on a disabled view, so the toast assert still
        // reaches the handler.
        activity.findViewById(R.id.text_view_open_in_browser).performClick();
        assertEquals("Can't Open in Browser : Invalid URL", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void historyAndClipboardFollowSettingsAndSkipResultsFromHistory() throws Exception {
        open(new QrResult("from history", 1, 1L), "is_history");
        PreferenceHelper.setBoolean("save_history", false);
        PreferenceHelper.setBoolean("copy_to_clipboard", false);
        open(new QrResult("settings off", 1, 2L), null);
        // An empty history cannot be awaited like a new entry, so the test sleeps and idles to let
        // any late write land before asserting that nothing was stored.
        Thread.sleep(300);
        idle();
        assertTrue(history().isEmpty());
        assertNull(clipboard());
    }

    @Test
    public void closingDeletesPictureOnlyWhenNothingKeepsIt() throws Exception {
        // Each row is the save_history value, the flag extra and the expected outcome; {"false",
        // null, "deleted"} means saving is off and the result came neither from history nor from
        // the gallery, so destroying the screen must delete the picture.
        String[][] cases = {{"true", null, "kept"}, {"false", "is_history", "kept"},
                {"false", "is_picked_from_gallery", "kept"}, {"false", null, "deleted"}};
        for (String[] c : cases) {
            PreferenceHelper.setBoolean("save_history", Boolean.parseBoolean(c[0]));
            // The name joins the first two columns, so each row gets its own file, such as
            // "falsenull" or "falseis_history".
            File picture = savedPicture(c[0] + c[1]);
            open(new QrResult("code", 1, picture.getPath(), 1L), c[1]).destroy();
            assertEquals(c[0] + " " + c[1], c[2].equals("kept"), picture.exists());
        }
    }
}
