/*
 * Base for the UI tests: it runs each subclass under Robolectric with native graphics, so views
 * really draw and bitmaps hold real pixels. Helpers start the home screen, drain the main looper,
 * poll until background work lands, and read the next started intent and the stored history. Codes
 * are round-tripped through ZXing: encode turns text into a bitmap, decode reads one back, and
 * savedPicture writes a QR picture into the app's external pictures folder. A typical test starts
 * a screen, acts on it, calls idle or waitFor, then inspects intents, history or decoded pictures.
 */
package com.braviria.qr.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.braviria.qr.scanner.ui.home.HomeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's screens as Android does and reads what a user would get from them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * Passing false leaves the permissions ungranted, so the home screen goes down its own
     * permission-request path. Grants must come before the activity is built.
     */
    protected HomeActivity startHome(boolean permissionsGranted) {
        if (permissionsGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    protected static void idle() {
        // Runs main-looper tasks that fall due within the next second, such as work posted by
        // fragment transactions and click handlers.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lets background threads finish and runs what they hand to the main thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 150 times with 20 ms sleeps, about three seconds in all. Each pass calls
        // idle so results that background threads post to the main thread actually run. The final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the next recorded started intent off the queue, or null when none was started;
        // several tests assert null to prove nothing opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static List<QrResult> history() {
        // Blocks until the repository query returns the saved rows.
        return HistoryRepository.getInstance().getAll().blockingGet();
    }

    protected static Bitmap encode(String content, BarcodeFormat format) throws Exception {
        // Sizes the encoded matrix at 400 by 400 pixels; BarcodeEncoder turns it into a
        // black-and-white bitmap.
        return new BarcodeEncoder().createBitmap(new MultiFormatWriter().encode(content, format, 400, 400));
    }

    protected static Result decode(Bitmap bitmap) throws Exception {
        // Copies every pixel into one array in row order, as RGBLuminanceSource expects.
        // HybridBinarizer then thresholds it, and MultiFormatReader throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
    }

    /** A code's picture saved where the scan screen saves them. */
    protected File savedPicture(String content) throws Exception {
        // The name comes from the content's hash, so saving the same content twice overwrites one
        // file. mkdirs is needed because the pictures folder may not exist yet in a fresh test
        // run.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + content.hashCode() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            encode(content, BarcodeFormat.QR_CODE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
