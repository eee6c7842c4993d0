/*
 * Shows the privacy policy layout under a toolbar whose Up arrow closes the screen; the activity
 * has no other behaviour.
 */
package com.braviria.qr.scanner.ui.privacy_policy;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.braviria.qr.scanner.databinding.ActivityPrivayPolicyBinding;

import scanner.techiapp.com.scanner.R;

public class PrivayPolicyActivity extends AppCompatActivity {
    ActivityPrivayPolicyBinding binding;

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
        // The binding is created first because setupToolbar reads binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privay_policy);
        setupToolbar();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up is handled as Back. The item then also goes to the default handler, and that
        // handler's result is returned.
        if (id == android.R.id.home) {
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }
}
