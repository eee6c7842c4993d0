/*
 * Shows one scan result received in the intent: its content, code type, creation time and image,
 * with actions to share the image and to open the content as a web address. When the result is
 * shown, it can copy the content to the clipboard and insert the result into history. Each of
 * these is controlled by a preference and is skipped when the result was opened from history. One
 * CompositeDisposable holds both the history insert and the connectivity stream that shows or
 * hides the banner ad, and onDestroy disposes it. Closing the screen deletes the image file unless
 * the result was saved to history, came from history, or was picked from the gallery.
 */
package com.braviria.qr.scanner.ui.scanresult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.braviria.qr.scanner.databinding.ActivityScanResultBinding;
import com.braviria.qr.scanner.helpers.model.QrResult;
import com.braviria.qr.scanner.helpers.util.DateFormatter;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.helpers.util.database.HistoryRepository;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import java.io.File;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import scanner.techiapp.com.scanner.R;

public class ScanResultActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityScanResultBinding binding;
    /**
     * Null until onCreate sets it, which happens before displayResult and observeNetwork add to
     * it. Both would throw a NullPointerException if that order changed.
     */
    private CompositeDisposable disposables;
    private Menu menu;
    private QrResult model;
    /**
     * Set from the "is_history" extra. A result reopened from history is neither copied nor saved
     * again, and its image is kept.
     */
    private boolean isHistory;
    /**
     * Set from the "is_picked_from_gallery" extra. When true, onDestroy keeps the image file.
     */
    private boolean isPickedFromGallery;
    /**
     * Set to true when the history insert starts and back to false only if it fails. onDestroy
     * reads it to decide whether the image file may be deleted.
     */
    private boolean isSavedToHistory;

    private void observeNetwork() {
        // Events are produced on io and delivered on the main thread, because updateAdVisibility
        // changes views. An error ends the stream after one toast.
        getDisposables()
                .add(ReactiveNetwork.observeNetworkConnectivity(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateAdVisibility
                                , this::showError));
    }

    // The banner is shown only while the device is connected
    private void updateAdVisibility(Connectivity connectivity) {
        binding.adView.setVisibility(connectivity.state() == NetworkInfo.State.CONNECTED ? View.VISIBLE : View.GONE);
    }

    private void shareImage(File file) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        // On API 24 and up (SDK_INT > 23), the file is shared as a content URI from the
        // FileProvider under the app's authority, with a read grant for the receiving app. Older
        // versions get a plain file URI.
        if (Build.VERSION.SDK_INT > 23) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_code_using)));
    }

    private void showError(Throwable throwable) {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }


    private void loadAd() {
        // The listener is attached after the request and reacts only to a failure, by hiding the
        // banner. A later CONNECTED event from observeNetwork can show the banner again.
        AdRequest adRequest = new AdRequest.Builder().build();

        binding.adView.loadAd(adRequest);

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                binding.adView.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }


    private void setupClickListeners() {
        binding.textViewOpenInBrowser.setOnClickListener(this);
        binding.imageViewShare.setOnClickListener(this);
    }

    /**
     * Missing extras leave the model null and both flags false, so nothing is displayed, copied or
     * saved.
     */
    private void displayResult() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("model")) {
                    setModel(extras.getParcelable("model"));
                }

                if (extras.containsKey("is_history")) {
                    isHistory = extras.getBoolean("is_history");
                }
                if (extras.containsKey("is_picked_from_gallery")) {
                    isPickedFromGallery = extras.getBoolean("is_picked_from_gallery");
                }
            }


        }


        if (getModel() != null) {
            binding.textViewContent.setText(String.format(Locale.ENGLISH, getString(R.string.content), getModel().getContent()));
            // getCodeType is used as an index into the code_types string array, so it must fall
            // within that array's bounds.
            binding.textViewType.setText(String.format(Locale.ENGLISH, getString(R.string.code_type), getResources().getStringArray(R.array.code_types)[getModel().getCodeType()]));
            binding.textViewTime.setText(String.format(Locale.ENGLISH, getString(R.string.created_time), DateFormatter.format(getModel().getCreatedTime())));
            // The button is enabled only when URLUtil.isValidUrl accepts the content. onClick
            // checks this again before launching anything.
            binding.textViewOpenInBrowser.setEnabled(URLUtil.isValidUrl(getModel().getContent()));
            if (!TextUtils.isEmpty(getModel().getImagePath())) {
                Glide.with(this)
                        .asBitmap()
                        .load(getModel().getImagePath())
                        .into(binding.imageViewScannedCode);
            }
            // Copying to the clipboard depends on the copy_to_clipboard preference and is skipped
            // for results opened from history.
            if (PreferenceHelper.getBoolean("copy_to_clipboard") && !isHistory) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText(getString(R.string.scanned_qr_code_content), getModel().getContent());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                }
            }

            // The flag is set before the insert so that onDestroy keeps the image even while the
            // insert is still running; onError clears it and shows the generic toast. subscribeOn
            // works wherever it sits in the chain, so the insert is subscribed on io and its
            // outcome is delivered on the main thread.
            if (PreferenceHelper.getBoolean("save_history") && !isHistory) {
                isSavedToHistory = true;
                getDisposables().add(HistoryRepository.getInstance()
                        .insert(getModel())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                isSavedToHistory = false;
                                showError(e);
                            }
                        }));
            }

        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setModel(QrResult model) {
        this.model = model;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public QrResult getModel() {
        return model;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The model's image path is passed straight to shareImage as a File.
        if (id == R.id.image_view_share) {
            if (getModel() != null) {
                shareImage(new File(getModel().getImagePath()));
            }
        } else if (id == R.id.text_view_open_in_browser) {
            // For content that isValidUrl rejects, such as plain text with no scheme, a toast is
            // shown instead of an ACTION_VIEW launch.
            if (getModel() != null && URLUtil.isValidUrl(getModel().getContent())) {
                Intent browse = new Intent(Intent.ACTION_VIEW);
                browse.setData(Uri.parse(getModel().getContent()));
                startActivity(browse);
            } else {
                Toast.makeText(this, "Can't Open in Browser : Invalid URL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result);
        // The disposables must exist before displayResult and observeNetwork add subscriptions to
        // them; loadAd and setupToolbar need only the binding.
        setDisposables(new CompositeDisposable());
        loadAd();

        getWindow().setBackgroundDrawable(null);
        setupToolbar();
        displayResult();
        setupClickListeners();
        observeNetwork();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        setMenu(menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal detaches the connectivity observer and the insert observer. After this point,
        // onError can no longer reset isSavedToHistory.
        getDisposables().dispose();
        // The scanned image is kept only when it belongs to the history or came from the gallery
        if (getModel() != null) {
            // What was saved when the result was shown decides, not a later change in settings.
            if (!isSavedToHistory
                    && !isHistory
                    && !isPickedFromGallery) {
                // Example: a fresh camera scan with save_history off has all three flags false, so
                // its file is deleted here. With save_history on and the insert either succeeded
                // or still pending, the file stays.
                new File(getModel().getImagePath()).delete();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings handles the event itself. Up acts as Back and then still falls through to the
        // default handler.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

}
