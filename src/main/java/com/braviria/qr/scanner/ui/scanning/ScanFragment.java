/*
 * Scans barcodes in two ways: live from the camera through a DecoratedBarcodeView, and from an
 * image picked in the gallery and decoded with ZXing. Once the view exists, onViewCreated binds
 * the views, sets up the beep and vibrate feedback, wires the two buttons and arms a single-shot
 * camera decode. Each camera hit pauses the camera and may save the frame as a PNG. It then wraps
 * the text in a QrResult and opens ScanResultActivity. A gallery pick returns through
 * onActivityResult, which decodes the bitmap, resolves the image's file path and opens
 * PickedFromGalleryActivity. onResume and onPause resume and pause the camera, and onResume
 * re-arms the decode.
 */
package com.braviria.qr.scanner.ui.scanning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.FileUtil;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.helpers.util.ProgressHelper;
import com.braviria.qr.scanner.helpers.util.gallery.GalleryPicker;
import com.braviria.qr.scanner.helpers.util.gallery.PickResult;
import com.braviria.qr.scanner.ui.pickedfromgallery.PickedFromGalleryActivity;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import scanner.techiapp.com.scanner.R;

public class ScanFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and used to build the BeepManager; it stays null if the view is created
     * while detached.
     */
    private Activity activity;
    /**
     * Stored in onAttach; the toasts, file creation and gallery handling all depend on it and
     * return early where it is checked for null.
     */
    private Context context;

    private TextView flashButton;
    private TextView galleryButton;

    /**
     * Tracks the torch state, starting false (off); onClick flips it after switching the torch.
     */
    private boolean flashOn;

    private DecoratedBarcodeView barcodeView;

    private BeepManager beepManager;

    /**
     * Decodes a still image with ZXing and returns null on any failure, after showing a toast. It
     * hides the progress indicator on every path, which the caller has shown beforehand.
     */
    private Result decodeBitmap(final Bitmap bitmap) {

        if (bitmap != null) {

            // Holds one packed ARGB int per pixel, so a 1000x800 image needs 800,000 ints.
            final int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];

            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
                    bitmap.getHeight());

            final RGBLuminanceSource lSource = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);

            final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer
                    (lSource));

            // MultiFormatReader tries every supported barcode format, not just QR.
            final Reader reader = new MultiFormatReader();

            try {

                final Hashtable<DecodeHintType, Object> decodeHints = new Hashtable<>();

                // TRY_HARDER makes ZXing spend more time looking for a code, which helps with
                // gallery photos taken at an angle or at low contrast.
                decodeHints.put(DecodeHintType.TRY_HARDER, true);

                final Result result = reader.decode
                        (binaryBitmap, decodeHints);

                if (!TextUtils.isEmpty(result.getText())) {

                    ProgressHelper.getInstance().hide();

                    return result;

                } else {

                    ProgressHelper.getInstance().hide();

                    Toast.makeText(context, getString
                            (R.string.error_did_not_find_any_content), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {

                ProgressHelper.getInstance().hide();

                Toast.makeText(context, getString(R.string
                        .error_did_not_find_any_content), Toast.LENGTH_SHORT).show();

                if (!TextUtils.isEmpty(e.getMessage())) {

                    Log.d(getClass().getSimpleName(), e.getMessage());
                }
            }

        } else {

            ProgressHelper.getInstance().hide();

            Toast.makeText(context, getString(R.string
                    .error_could_not_load_the_image), Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * Maps a content Uri to a filesystem path by reading the MediaStore "_data" column. Returns
     * null when there is no context or the query gives no cursor.
     */
    private String getRealPathFromUri(final Uri uri) {

        if (context == null) {

            return null;
        }

        final CursorLoader cursorLoader = new CursorLoader(context, uri, new String[]{"_data"},
                null, null, null);

        // loadInBackground runs the query directly on the calling thread, which here is the UI
        // thread in onActivityResult.
        final Cursor cursor = cursorLoader.loadInBackground();

        if (cursor == null) {

            return null;
        }

        try {
            final int columnIndex = cursor.getColumnIndexOrThrow("_data");

            cursor.moveToFirst();

            return cursor.getString(columnIndex);
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    public static ScanFragment newInstance() {

        return new ScanFragment();
    }

    /**
     * decodeSingle delivers at most one result per call, so every path that should keep scanning
     * has to call this method again.
     */
    private void startDecoding() {

        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {

                // The camera is paused before anything else, so no further frames are decoded
                // while the result is handled or the next screen opens.
                barcodeView.pause();

                beepManager.playBeepSoundAndVibrate();

                if (result != null && !TextUtils.isEmpty(result.getText()) &&
                        !TextUtils.isEmpty(result.getBarcodeFormat().name())) {

                    QrResult qrResult;

                    if (result.getBitmap() != null) {

                        // Code type 1 means QR and 2 means any other format: QR_CODE lower-cases
                        // to "qr_code" and gives 1, while EAN_13 gives 2.
                        int codeType = result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ?
                                1 : 2;

                        String codeTypeName = getResources().getStringArray(R.array.code_types)[codeType];

                        // Keeps only the text before " Code" in the array entry, so an entry like
                        // "X Code" becomes "X" for use in the file name.
                        codeTypeName = codeTypeName.substring(0, codeTypeName.indexOf(" Code"));

                        // Builds the file name from an "IMG_" prefix, the formatted body (type
                        // name plus current milliseconds) and ".png", in the Pictures directory.
                        final File file = FileUtil.createFile(context, "IMG_",
                                String.format(Locale.ENGLISH,
                                getString(R.string.file_name_body),
                                codeTypeName, String.valueOf(System.currentTimeMillis())), ".png",
                                Environment.DIRECTORY_PICTURES);

                        if (file != null) {

                            try (final FileOutputStream fileOutputStream = new FileOutputStream
                                    (file)) {

                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                result.getBitmap().compress(Bitmap.CompressFormat.PNG, 100,
                                        fileOutputStream);

                                qrResult = new QrResult(result.getText(), result.getBarcodeFormat()
                                        .name().toLowerCase().startsWith("qr") ?
                                        1 : 2, file.getPath(), result.getResult().getTimestamp());

                            } catch (IOException e) {

                                if (!TextUtils.isEmpty(e.getMessage())) {

                                    Log.e(getClass().getSimpleName(), e.getMessage());
                                }

                                // If writing fails, the result is still delivered, but without an
                                // image path.
                                qrResult = new QrResult(result.getText(), result.getBarcodeFormat()
                                        .name().toLowerCase().startsWith("qr") ? 1 : 2
                                        , result.getResult().getTimestamp());
                            }

                        } else {

                            qrResult = new QrResult(result.getText(), result.getBarcodeFormat()
                                    .name().toLowerCase().startsWith("qr") ? 1 : 2
                                    , result.getResult().getTimestamp());
                        }

                    } else {

                        qrResult = new QrResult(result.getText(), result.getBarcodeFormat()
                                .name().toLowerCase().startsWith("qr") ? 1 : 2
                                , result.getResult().getTimestamp());
                    }

                    Intent intent = new Intent(context, ScanResultActivity.class);
                    intent.putExtra("model", qrResult);

                    startActivity(intent);

                } else {

                    // On an empty result the camera is restarted and decoding re-armed, so the
                    // user can aim again without leaving the screen.
                    barcodeView.resume();

                    startDecoding();

                    Toast.makeText(context, getString
                            (R.string.error_occured_while_scanning), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    private void setupScanner() {

        beepManager = new BeepManager(activity);

        // Settings are read on every call, so changed preferences take effect when onResume() runs it
        // again.
        beepManager.setVibrateEnabled(PreferenceHelper.getBoolean("vibrate"));

        beepManager.setBeepEnabled(PreferenceHelper.getBoolean("play_sound"));

        // An empty status text clears the prompt the barcode view shows over the preview.
        barcodeView.setStatusText("");
    }

    private void setListeners() {

        flashButton.setOnClickListener(this);

        galleryButton.setOnClickListener(this);
    }

    private void bindViews(View view) {

        flashButton = view.findViewById(R.id.text_view_set_flash);

        galleryButton = view.findViewById(R.id.text_view_scan_gallery);

        barcodeView = view.findViewById(R.id.barcode_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for this request code are handled; other results are ignored.
        if (requestCode == 15913) {

            if (context == null) {

                return;
            }

            // The indicator shown here is hidden inside decodeBitmap, which has already shown a
            // toast by the time it returns null.
            ProgressHelper.getInstance().show(context);

            final Result result = decodeBitmap(GalleryPicker.getBitmap(context, resultCode, data));

            if (result != null) {

                PickResult pickResult = GalleryPicker
                        .getPickResult(context, resultCode, data);

                if (pickResult != null && pickResult.getUri() != null) {

                    String uri = getRealPathFromUri(pickResult.getUri());

                    if (!TextUtils.isEmpty(uri)) {

                        // Uses ZXing's own timestamp, set when the decode finished, unlike the
                        // camera path, which reads it from the wrapped result.
                        QrResult qrResult = new QrResult(result.getText(), result
                                .getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2, uri, result.getTimestamp());

                        final Intent intent = new Intent(context, PickedFromGalleryActivity.class);

                        intent.putExtra("model", qrResult);

                        startActivity(intent);

                        return;
                    }
                }

                // Reached when the image decoded but its path could not be resolved, so the
                // gallery result screen is not opened.
                Toast.makeText(context, getString
                        (R.string.error_did_not_find_any_content), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity the views are not bound, and the later calls that use barcodeView
        // would fail.
        if (getActivity() == null) {

            return;
        }

        activity = getActivity();

        // bindViews must come first: setupScanner and setListeners use the views it assigns.
        bindViews(view);

        setupScanner();

        setListeners();

        startDecoding();
    }

    // Re-applies the scanner settings and starts decoding again.
    @Override
    public void onResume() {
        super.onResume();

        // BeepManager is rebuilt on every resume, so the beep and vibrate flags always match the
        // stored preferences.
        setupScanner();

        barcodeView.resume();

        // Re-arms the single-shot decode after returning from a result screen, where the previous
        // callback already fired.
        startDecoding();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //Flash
            case R.id.text_view_set_flash:

                if (context == null) {

                    return;
                }

                // The icon is chosen from the state before toggling: with the torch on, the "off"
                // icon is shown and the torch is switched off.
                Drawable icon = ContextCompat.getDrawable(context,
                        flashOn ? R.drawable.ic_flash_off : R.drawable.ic_flash_on);

                flashButton.setCompoundDrawablesWithIntrinsicBounds(null,
                        icon, null, null);

                if (flashOn) {

                    barcodeView.setTorchOff();

                } else {

                    barcodeView.setTorchOn();
                }

                flashOn = !flashOn;

                break;

            case R.id.text_view_scan_gallery:

                GalleryPicker.pickImage(this);

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing releases the camera while the fragment is not in the foreground; onResume
        // reopens it.
        barcodeView.pause();
    }
}
