/*
 * Lets the user type content and pick a code type, checks the content against a length limit for
 * that type, and opens GeneratedCodeActivity with a QrResult. onAttach stores the context.
 * onCreateView creates the interstitial, wires the listeners and fills the spinner, in that order.
 * onResume requests an ad. A tap on the generate view either shows the loaded ad, whose close
 * callback then generates the code, or generates the code straight away.
 */
package com.braviria.qr.scanner.ui.generate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.braviria.qr.scanner.databinding.GenerateBinding;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.ui.generatedcode.GeneratedCodeActivity;

import scanner.techiapp.com.scanner.R;

/**
 * Builds a code from the typed content and chosen type, going through the interstitial first when
 * interstitialAd.isLoaded() holds.
 */
public class GenerateFragment extends Fragment implements View.OnClickListener {
    private GenerateBinding binding;
    private Context appContext;
    /**
     * Created in createInterstitialAd and loaded again on each onResume. setupListeners, onResume
     * and onClick use it directly, so they depend on onAttach having run before onCreateView.
     */
    private InterstitialAd interstitialAd;

    public static GenerateFragment newInstance() {
        return new GenerateFragment();
    }

    private void createInterstitialAd() {
        // appContext is assigned only in onAttach(Context); without it no ad object is created.
        if (appContext == null)
            return;
        interstitialAd = new InterstitialAd(appContext);
        interstitialAd.setAdUnitId(getString(R.string.admob_test_interstitial_ad_unit_id));
    }

    private void setupListeners() {
        binding.spinnerTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 0 is drawn in the hint colour and every other position in the regular
            // colour, so the first entry reads as a prompt; generateCode likewise treats position
            // 0 as no type chosen.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getSelectedView()).setTextColor(ContextCompat.getColor(appContext, position == 0 ? R.color.text_hint : R.color.text_regular));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.textViewGenerate.setOnClickListener(this);

        // Of these callbacks, only onAdClosed acts: it runs generateCode, so the tap that showed
        // the ad still leads to generation. When loading fails, isLoaded stays false and onClick
        // generates directly.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                generateCode();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    private void setupSpinner() {
        // The closed spinner shows entries from code_types in the platform item layout, and the
        // drop-down list uses item_spinner.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(appContext,
                R.array.code_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        binding.spinnerTypes.setAdapter(adapter);
    }

    /**
     * Empty trimmed content or position 0 gives an error toast. Otherwise, position 1 accepts up
     * to 1000 characters and position 2 up to 80. For example, 81 characters with position 2 shows
     * the barcode-limit toast and starts nothing. A position above 2 matches no case, so it
     * neither shows a toast nor starts anything.
     */
    private void generateCode() {
        Intent intent = new Intent(appContext, GeneratedCodeActivity.class);
        if (binding.editTextContent.getText() != null) {
            String input = binding.editTextContent.getText().toString().trim();
            int type = binding.spinnerTypes.getSelectedItemPosition();
            boolean isContentValid = false;
            if (TextUtils.isEmpty(input) || type == 0) {
                Toast.makeText(appContext,
                        getString(R.string.error_provide_proper_content_and_type),
                        Toast.LENGTH_SHORT).show();
            } else {
                switch (type) {
                    case 1:
                        if (input.length() > 1000) {
                            Toast.makeText(appContext,
                                    getString(R.string.error_qrcode_content_limit),
                                    Toast.LENGTH_SHORT).show();
                        } else isContentValid = true;
                        break;
                    case 2:
                        if (input.length() > 80) {
                            Toast.makeText(appContext,
                                    getString(R.string.error_barcode_content_limit),
                                    Toast.LENGTH_SHORT).show();
                        } else isContentValid = true;
                        break;
                }
                if (isContentValid) {
                    // Uses the same "model" key that HistoryFragment uses when it passes a
                    // QrResult to ScanResultActivity.
                    intent.putExtra("model", new QrResult(input, type));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generate, container, false);
        // The ad must exist before setupListeners attaches its listener, and setupSpinner depends
        // on appContext, which onAttach set before onCreateView.
        createInterstitialAd();
        setupListeners();
        setupSpinner();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh request is made on every resume, so an ad that was shown and closed earlier is
        // replaced for the next tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        // appContext is set in onAttach and never cleared, so this returns only if no attach has
        // happened yet.
        if (appContext == null)
            return;
        int id = v.getId();
        if (id == R.id.text_view_generate) {
            // When interstitialAd.isLoaded() holds, generation is left to the listener's
            // onAdClosed(); otherwise it runs at once.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            else
                generateCode();
        }
    }
}
