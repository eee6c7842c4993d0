/*
 * Exercises the Scan tab without a camera: results are pushed straight into the callback held by
 * the scanner view, and gallery picks are answered by the Gallery provider. armedCallback reaches
 * BarcodeView's private callback field. cameraResult builds a BarcodeResult from a real decode of
 * a freshly encoded QR picture and returns that picture as its bitmap, so the fragment has
 * something to save. pickFromGallery taps the gallery button, registers Gallery under the
 * gallery.test authority and feeds the fragment an activity result pointing at it. Tests then
 * check vibration, toasts, dialogs, saved files and started intents, with sound playback enabled
 * before each test.
 */
package com.braviria.qr.scanner.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.widget.TextView;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.ui.home.HomeActivity;
import com.braviria.qr.scanner.ui.pickedfromgallery.PickedFromGalleryActivity;
import com.braviria.qr.scanner.ui.scanning.ScanFragment;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanFragmentTest extends AppTestBase {

    /** The gallery: serves one picture file and its path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; pickFromGallery sets
         * the file before registering it.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every URI, projection and selection with one row holding the file path in
            // the "_data" column, the column through which a file path is read from a media URI.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the same file read-only for any URI and mode, so decoding from a stream also
            // works.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private HomeActivity home;

    /** The device plays the beep sound. */
    @Before
    public void playableSounds() {
        // Gives every media source a 200 ms clip with no preparation delay, so the fragment's beep
        // can be prepared and played under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private ScanFragment scanTab() {
        home = startHome(true);
        // Valid only because startHome granted permissions, which puts ScanFragment in the
        // container right away.
        return (ScanFragment) home.getSupportFragmentManager().findFragmentById(R.id.coordinator_layout_fragment_container);
    }

    private static BarcodeCallback armedCallback(ScanFragment fragment) throws Exception {
        // The field holds the callback for the current decode request; after scanning is re-armed
        // it holds a new object, which the empty-result test relies on.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        return (BarcodeCallback) field.get(((DecoratedBarcodeView) fragment.getView().findViewById(R.id.barcode_view)).getBarcodeView());
    }

    /** What the camera would hand over: a real decode of the code's picture. */
    private static BarcodeResult cameraResult(String content) throws Exception {
        Bitmap picture = encode(content, BarcodeFormat.QR_CODE);
        Result decoded = decode(picture);
        // There is no camera source data, so getBitmap is overridden to hand back the encoded
        // picture the fragment saves.
        return new BarcodeResult(decoded, null) {
            @Override
            public Bitmap getBitmap() {
                return picture;
            }
        };
    }

    @Test
    public void cameraScanSavesPictureVibratesAndOpensResult() throws Exception {
        ScanFragment fragment = scanTab();
        // Invoked directly, as if the camera had decoded a frame, so the whole result path runs
        // without a camera.
        armedCallback(fragment).barcodeResult(cameraResult("https://example.org/scan"));

        // Vibration is on by default, so a scan with no settings changed must start the vibrator.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        Intent intent = nextStarted(home);
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        QrResult model = intent.getParcelableExtra("model");
        assertEquals("https://example.org/scan", model.getContent());
        assertEquals(1, model.getCodeType());
        // Camera scans are saved under the app's Pictures folder with names starting IMG_QR_; the
        // next line decodes the saved file back to the same text.
        assertTrue(model.getImagePath().startsWith(app.getExternalFilesDir("Pictures").getPath() + "/IMG_QR_"));
        assertEquals("https://example.org/scan", decode(BitmapFactory.decodeFile(model.getImagePath())).getText());
    }

    @Test
    public void vibrationFollowsSetting() throws Exception {
        // Set before the scan tab starts, and read when a result arrives, so this scan must not
        // vibrate but must still open the result screen.
        PreferenceHelper.setBoolean("vibrate", false);
        armedCallback(scanTab()).barcodeResult(cameraResult("no buzz"));
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(ScanResultActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void emptyResultRearmsScanningWithToast() throws Exception {
        ScanFragment fragment = scanTab();
        BarcodeCallback first = armedCallback(fragment);
        // A null result must show the scanning error toast, re-arm scanning with a new callback
        // and open nothing.
        first.barcodeResult(null);
        assertEquals(app.getString(R.string.error_occured_while_scanning), ShadowToast.getTextOfLatestToast());
        assertNotSame(first, armedCallback(fragment));
        assertNull(nextStarted(home));
    }

    @Test
    public void flashButtonSwitchesTorchAndIcon() {
        ScanFragment fragment = scanTab();
        DecoratedBarcodeView barcodeView = fragment.getView().findViewById(R.id.barcode_view);
        // A one-element array lets the anonymous listener record the torch state for the asserts.
        boolean[] torch = {false};
        barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torch[0] = true;
            }

            @Override
            public void onTorchOff() {
                torch[0] = false;
            }
        });
        TextView flash = fragment.getView().findViewById(R.id.text_view_set_flash);
        flash.performClick();
        assertTrue(torch[0]);
        // Index 1 of getCompoundDrawables is the top drawable; the order is left, top, right,
        // bottom.
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.getCompoundDrawables()[1]).getCreatedFromResId());
        flash.performClick();
        assertFalse(torch[0]);
        Drawable icon = flash.getCompoundDrawables()[1];
        assertEquals(R.drawable.ic_flash_off, shadowOf(icon).getCreatedFromResId());
    }

    private ScanFragment pickFromGallery(File picture) {
        ScanFragment fragment = scanTab();
        fragment.getView().findViewById(R.id.text_view_scan_gallery).performClick();
        // The button starts an ACTION_PICK intent, recorded as a plain start and also as a start
        // for result.
        assertEquals(Intent.ACTION_PICK, nextStarted(home).getAction());
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // Requests made from a fragment carry extra bits above the low 16 when routed through the
        // activity, so only the low 16 bits are compared with 15913.
        assertEquals(15913, pick.requestCode & 0xffff);
        Gallery.picture = picture;
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // Delivered straight to the fragment with the unshifted request code, as the fragment
        // itself would receive it; Gallery answers any path under gallery.test.
        fragment.onActivityResult(15913, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        return fragment;
    }

    @Test
    public void galleryScanShowsPickedImageAndGetValueOpensResult() throws Exception {
        File picture = savedPicture("picked from gallery");
        pickFromGallery(picture);
        // The loading dialog must be dismissed once the picked image has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Intent intent = nextStarted(home);
        assertEquals(PickedFromGalleryActivity.class.getName(), intent.getComponent().getClassName());
        PickedFromGalleryActivity picked = Robolectric.buildActivity(PickedFromGalleryActivity.class, intent).setup().get();
        // The model's image path is the one the provider returned in its "_data" column, not a
        // copy.
        assertEquals(picture.getPath(), picked.getModel().getImagePath());
        picked.findViewById(R.id.text_view_get_value).performClick();
        Intent result = nextStarted(picked);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is told the value came from a gallery pick, and receives the decoded
        // content as its model.
        assertTrue(result.getBooleanExtra("is_picked_from_gallery", false));
        assertEquals("picked from gallery", ((QrResult) result.getParcelableExtra("model")).getContent());

        // The picked-image screen has its own settings menu item that opens the settings screen.
        shadowOf(picked).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(picked).getComponent().getClassName());
    }

    @Test
    public void galleryErrorsEndInToasts() throws Exception {
        // A transparent 200 by 200 picture holds no code, so decoding finds nothing and the
        // not-found toast is expected.
        File blank = new File(app.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromGallery(blank);
        assertEquals(app.getString(R.string.error_did_not_find_any_content), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ScanFragment fragment = (ScanFragment) home.getSupportFragmentManager().findFragmentById(R.id.coordinator_layout_fragment_container);
        // A cancelled pick with no data must show the load error toast, dismiss the dialog and
        // start nothing.
        fragment.onActivityResult(15913, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.error_could_not_load_the_image), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(home));
    }
}
