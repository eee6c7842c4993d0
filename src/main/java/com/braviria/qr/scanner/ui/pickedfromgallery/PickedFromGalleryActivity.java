/*
 * Previews a code image picked from the gallery and passes it on. The QrResult received as the
 * "model" extra is loaded into the image view, and the get-value button sends the same model on to
 * ScanResultActivity. That intent also sets is_picked_from_gallery, which makes the result screen
 * keep the image file when it closes. The toolbar offers Up navigation and a settings entry.
 */
package com.braviria.qr.scanner.ui.pickedfromgallery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.braviria.qr.scanner.databinding.ActivityPickedFromGalleryBinding;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.ui.scanresult.ScanResultActivity;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import scanner.techiapp.com.scanner.R;

public class PickedFromGalleryActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityPickedFromGalleryBinding binding;
    private QrResult model;
    private Menu menu;


    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Without the extra, the model stays null: no image is loaded and the get-value button does
     * nothing. Glide is skipped for a null or empty path, so the image view keeps whatever the
     * layout gave it.
     */
    private void loadPickedImage() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("model")) {
                    setModel(extras.getParcelable("model"));
                }
            }
        }

        if (getModel() != null && !TextUtils.isEmpty(getModel().getImagePath())) {
            Glide.with(this)
                    .asBitmap()
                    .load(getModel().getImagePath())
                    .into(binding.imageView);
        }
    }

    private void setupClickListeners() {
        binding.textViewGetValue.setOnClickListener(this);
    }

    public void setModel(QrResult model) {
        this.model = model;
    }

    public QrResult getModel() {
        return model;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The model is passed on unchanged under the same "model" key that ScanResultActivity
        // reads. The gallery flag makes that screen keep the image file.
        if (id == R.id.text_view_get_value) {
            if (getModel() != null) {
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("model", getModel());
                intent.putExtra("is_picked_from_gallery", true);
                 startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before setupToolbar and loadPickedImage, because both read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picked_from_gallery);
        setupToolbar();
        loadPickedImage();
        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        setMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        // Up acts as Back, and the event then still reaches the default handler, whose result is
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }
}
