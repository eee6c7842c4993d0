/*
 * Drives the Generate tab end to end: it types content, picks a type, taps generate and checks
 * which intent is started. The home field is created on the first generate call, so one test
 * reuses a single home screen and tab across several inputs. shownCode opens the started
 * GeneratedCodeActivity and decodes the image it shows, and the first test also decodes each saved
 * history picture. Spinner position 1 yields a QR code, 2 a CODE_128 barcode, and 0 is rejected.
 */
package com.braviria.qr.scanner.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.ui.generatedcode.GeneratedCodeActivity;
import com.braviria.qr.scanner.ui.home.HomeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GenerateFragmentTest extends AppTestBase {
    private HomeActivity home;

    /**
     * The first call starts home with permissions and switches to the Generate tab; later calls
     * only retype. Returns null when the input was rejected and no activity started.
     */
    private Intent generate(String content, int type) {
        if (home == null) {
            home = startHome(true);
            home.findViewById(R.id.constraint_layout_generate_container).performClick();
            idle();
        }
        ((EditText) home.findViewById(R.id.edit_text_content)).setText(content);
        ((Spinner) home.findViewById(R.id.spinner_types)).setSelection(type);
        idle();
        // The tab label shares the id text_view_generate, so the search is scoped to the fragment
        // container to reach the fragment's button.
        home.findViewById(R.id.coordinator_layout_fragment_container).findViewById(R.id.text_view_generate).performClick();
        return nextStarted(home);
    }

    private static Result shownCode(Intent intent) throws Exception {
        assertEquals(GeneratedCodeActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from the same intent shows exactly what the user would see, and
        // its image is then decoded back to text.
        GeneratedCodeActivity activity = Robolectric.buildActivity(GeneratedCodeActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.image_view_generated_code);
        return decode(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void generatesQrCodeAndBarcodeFromInput() throws Exception {
        // The surrounding spaces are expected to be trimmed: the decoded text is "hello
        // generator".
        Result qr = shownCode(generate("  hello generator  ", 1));
        assertEquals("hello generator", qr.getText());
        assertEquals(BarcodeFormat.QR_CODE, qr.getBarcodeFormat());

        Result barcode = shownCode(generate("BAR-12345", 2));
        assertEquals("BAR-12345", barcode.getText());
        assertEquals(BarcodeFormat.CODE_128, barcode.getBarcodeFormat());

        // History rows and their pictures are written in the background, hence the wait for two
        // rows.
        waitFor(() -> history().size() == 2);
        for (QrResult saved : history()) {
            Result picture = decode(BitmapFactory.decodeFile(saved.getImagePath()));
            assertEquals(saved.getContent(), picture.getText());
            // A stored code type of 1 means QR code; the only other type used here, 2, means
            // CODE_128.
            assertEquals(saved.getCodeType() == 1 ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, picture.getBarcodeFormat());
        }

        // With save_history off, generating still opens the result screen but must add neither a
        // row nor a picture file. The 200 ms sleep gives a background write time to appear if one
        // were made.
        PreferenceHelper.setBoolean("save_history", false);
        shownCode(generate("not kept", 1));
        Thread.sleep(200);
        assertEquals(2, history().size());
        assertEquals(2, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void invalidInputEndsInToasts() {
        // Each case is content, spinner position and the name of the expected toast string. 1001
        // characters exceeds the QR limit and 81 the barcode limit, while the final line shows 80
        // is accepted.
        String[][] cases = {{"", "1", "error_provide_proper_content_and_type"},
                {"content", "0", "error_provide_proper_content_and_type"},
                {"q".repeat(1001), "1", "error_qrcode_content_limit"},
                {"b".repeat(81), "2", "error_barcode_content_limit"}};
        for (String[] c : cases) {
            assertNull(c[2], generate(c[0], Integer.parseInt(c[1])));
            // The string resource is looked up by name at run time, so each case can name its
            // message as plain text.
            int message = app.getResources().getIdentifier(c[2], "string", app.getPackageName());
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(GeneratedCodeActivity.class.getName(), generate("b".repeat(80), 2).getComponent().getClassName());
    }
}
