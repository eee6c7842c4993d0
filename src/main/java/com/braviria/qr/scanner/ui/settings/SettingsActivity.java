/*
 * Shows four switches bound to stored boolean settings, plus a toolbar menu that opens the about
 * and privacy screens. onCreate inflates the layout through data binding first, because
 * setupToolbar and setupSwitch both read their views from that binding. Each setupSwitch call
 * loads the stored value into its switch and then attaches a listener that writes every later
 * change back under the same key. Menu taps either start another activity or, for the home arrow,
 * go back.
 */
package com.braviria.qr.scanner.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.braviria.qr.scanner.databinding.SettingsBinding;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.ui.about_us.AboutUsActivity;
import com.braviria.qr.scanner.ui.privacy_policy.PrivayPolicyActivity;

import scanner.techiapp.com.scanner.R;

/**
 * Each switch shows and stores one setting that the scan and result screens read.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null until then; every helper here reads its views through
     * it.
     */
    private SettingsBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void setupSwitch(SwitchCompat switchCompat, String key) {
        // The stored value is loaded before the listener is attached, so this initial setChecked
        // does not trigger a write back to preferences.
        switchCompat.setChecked(PreferenceHelper.getBoolean(key));
        // Each toggle is saved at once under the same key it was read from, so there is no
        // separate save step when leaving the screen.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceHelper.setBoolean(key, isChecked));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setupToolbar();
        // Key strings must match the ones the scan and result screens read; a mismatch would
        // silently store a setting nothing uses.
        setupSwitch(binding.switchPlaySound, "play_sound");
        setupSwitch(binding.switchVibrate, "vibrate");
        setupSwitch(binding.switchSaveHistory, "save_history");
        setupSwitch(binding.switchCopyToClipboard, "copy_to_clipboard");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
            return true;
        }
        if (id == R.id.action_privacy_policy) {
            startActivity(new Intent(this, PrivayPolicyActivity.class));
            return true;
        }
        // After going back, the call still falls through to the superclass, so its result is what
        // gets returned for the home item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
