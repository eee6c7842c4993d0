package com.braviria.qr.scanner.ui.generatedcode;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.braviria.qr.scanner.helpers.model.QrResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import scanner.techiapp.com.scanner.R;

/**
 * Shows the code made from the "model" extra: a QR code for code type 1, a Code 128 barcode for
 * type 2.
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
        boolean isQrCode = model.getCodeType() == 1;
        try {
            ((ImageView) findViewById(R.id.image_view_generated_code)).setImageBitmap(new BarcodeEncoder().createBitmap(
                    new MultiFormatWriter().encode(model.getContent(),
                            isQrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                            isQrCode ? 600 : 900, isQrCode ? 600 : 300)));
            ((TextView) findViewById(R.id.text_view_content)).setText(model.getContent());
        } catch (Exception e) {
            // Code 128 takes only ASCII text.
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generated_code);
        setupToolbar();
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
