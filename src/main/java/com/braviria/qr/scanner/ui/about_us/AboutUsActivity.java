/*
 * Shows the about-us layout through data binding and installs its toolbar as the action bar with
 * an up arrow. The home item is handled as a back press. setupToolbar reads binding.toolbar, so it
 * must run after onCreate has set the binding.
 */
package com.braviria.qr.scanner.ui.about_us;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.braviria.qr.scanner.databinding.AboutUsBinding;

import scanner.techiapp.com.scanner.R;

public class AboutUsActivity extends AppCompatActivity {
    AboutUsBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item also falls through to the superclass, and the superclass result is
        // returned for every item.
        return super.onOptionsItemSelected(item);
    }
}
