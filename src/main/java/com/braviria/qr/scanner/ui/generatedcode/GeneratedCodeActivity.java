/*
 * Reads a QrResult from the launching intent and draws it with ZXing into a bitmap shown with its
 * text. When the setting allows, it also writes that bitmap to a PNG in the app's external
 * pictures directory and records the result with that path in history. Encoding and the file write
 * run on the main thread inside showCode's try, so a failure in either ends in one toast. The
 * database insert runs on an io thread; an error there comes back on the main thread, where the
 * picture is deleted.
 */
package com.braviria.qr.scanner.ui.generatedcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.FileUtil;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import scanner.techiapp.com.scanner.R;

/**
 * Shows the code made from the "model" extra: a QR code for code type 1, a Code 128 barcode for
 * type 2. With "save_history" on, the code and its picture also go to history.
 */
public class GeneratedCodeActivity extends AppCompatActivity {

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void showCode(QrResult model) {
        // Any type other than 1 is drawn as Code 128.
        boolean isQrCode = model.getCodeType() == 1;
        try {
            // A QR code is drawn 600 by 600; a Code 128 barcode is 900 wide and 300 high.
            Bitmap bitmap = new BarcodeEncoder().createBitmap(
                    new MultiFormatWriter().encode(model.getContent(),
                            isQrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                            isQrCode ? 600 : 900, isQrCode ? 600 : 300));
            ((ImageView) findViewById(R.id.image_view_generated_code)).setImageBitmap(bitmap);
            ((TextView) findViewById(R.id.text_view_content)).setText(model.getContent());
            // A never-set key reads as true, so saving is on by default.
            if (PreferenceHelper.getBoolean("save_history")) {
                saveToHistory(model, bitmap);
            }
        } catch (Exception e) {
            // Code 128 takes only ASCII text, and the picture for history may not be written.
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the picture as ScanFragment does a scanned one and inserts the result into history.
     */
    private void saveToHistory(QrResult model, Bitmap bitmap) throws IOException {
        // A type outside R.array.code_types throws here, after the code is already on screen;
        // showCode's catch then shows the toast.
        String codeTypeName = getResources().getStringArray(R.array.code_types)[model.getCodeType()];
        // The type name's text before " Code" and the current milliseconds fill file_name_body. A
        // name such as "QR Code" gives "QR", while a name without " Code" makes indexOf return -1
        // and substring throw.
        File file = FileUtil.createFile(this, "IMG_", String.format(Locale.ENGLISH,
                getString(R.string.file_name_body), codeTypeName.substring(0, codeTypeName.indexOf(" Code")),
                String.valueOf(System.currentTimeMillis())), ".png", Environment.DIRECTORY_PICTURES);
        // With no storage or a clashing file name, history is skipped without any message.
        if (file == null) {
            return;
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        }
        // The row gets the new file path but keeps the model's own created time.
        HistoryRepository.getInstance()
                .insert(new QrResult(model.getContent(), model.getCodeType(), file.getPath(), model.getCreatedTime()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, e -> {
                    // Deletes the picture whose history row failed to insert.
                    file.delete();
                    Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generated_code);
        setupToolbar();
        // Without the extra, nothing is drawn.
        QrResult model = getIntent().getParcelableExtra("model");
        if (model != null) {
            showCode(model);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
