/*
 * Runs the app's main screen: a bottom bar of three tabs (generate, scan, history) that swap the
 * fragment shown in one container, a toolbar with a settings entry, and a banner ad. Each tab has
 * a label, an icon and a container view, and all of them switch the tab. onCreate binds the
 * layout, wires the tab views and opens the scan tab, then starts a connectivity stream and the ad
 * load. The connectivity stream and the ad listener both set the banner's visibility, so whichever
 * event comes last decides whether it shows. The scan tab needs camera and storage permissions and
 * is opened again from the permission result callback.
 */
package com.braviria.qr.scanner.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.braviria.qr.scanner.databinding.ActivityHomeBinding;
import com.braviria.qr.scanner.helpers.util.PermissionHelper;
import com.braviria.qr.scanner.ui.generate.GenerateFragment;
import com.braviria.qr.scanner.ui.history.HistoryFragment;
import com.braviria.qr.scanner.ui.scanning.ScanFragment;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import scanner.techiapp.com.scanner.R;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityHomeBinding binding;
    private Menu menu;
    /**
     * Holds the connectivity subscription so that onDestroy can dispose it. It is created with the
     * activity, so it already exists when onCreate subscribes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void observeNetwork() {
        // Connectivity events are produced on the io scheduler and delivered on the main thread,
        // because updateAdVisibility changes views. Under RxJava rules an error ends the stream,
        // so after showError the banner no longer follows the network.
        disposables
                .add(ReactiveNetwork.observeNetworkConnectivity(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateAdVisibility,
                                this::showError));
    }

    /**
     * The throwable is neither shown nor logged; the user sees only a generic message.
     */
    private void showError(Throwable throwable) {
        Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }

    // The banner is shown only while the device is connected
    private void updateAdVisibility(Connectivity connectivity) {
        binding.adView.setVisibility(connectivity.state() == NetworkInfo.State.CONNECTED ? View.VISIBLE : View.GONE);
    }

    private void loadAds() {
        // A default request with no targeting. The listener is set after loadAd and acts only on a
        // load failure, where it hides the banner. A later CONNECTED event from observeNetwork
        // sets the banner visible again.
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

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    /**
     * Each tab has three clickable views: its label, its icon and the container around them. All
     * nine send clicks to onClick, which maps each group of three to the same tab.
     */
    private void setupClickListeners() {
        binding.textViewGenerate.setOnClickListener(this);
        binding.textViewScan.setOnClickListener(this);
        binding.textViewHistory.setOnClickListener(this);
        binding.imageViewGenerate.setOnClickListener(this);
        binding.imageViewScan.setOnClickListener(this);
        binding.imageViewHistory.setOnClickListener(this);
        binding.constraintLayoutGenerateContainer.setOnClickListener(this);
        binding.constraintLayoutScanContainer.setOnClickListener(this);
        binding.constraintLayoutHistoryContainer.setOnClickListener(this);
    }

    /**
     * Scan is the starting tab. If permissions are missing, nothing is shown here until the
     * permission callback tries again.
     */
    private void showDefaultTab() {
        showScanTab();
    }

    /**
     * Each tab method sets all three labels and all six icons, so the result never depends on
     * which tab was shown before. The chosen tab's label gets the selected color and its plain
     * icon is swapped for the selected one, while the other two tabs go back to normal.
     */
    private void showGenerateTab() {
        binding.textViewGenerate.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));
        binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));

        binding.imageViewGenerate.setVisibility(View.INVISIBLE);
        binding.imageViewGenerateSelected.setVisibility(View.VISIBLE);

        binding.imageViewScan.setVisibility(View.VISIBLE);
        binding.imageViewScanSelected.setVisibility(View.INVISIBLE);

        binding.imageViewHistory.setVisibility(View.VISIBLE);
        binding.imageViewHistorySelected.setVisibility(View.INVISIBLE);


       setToolbarTitle(getString(R.string.toolbar_title_generate));
        showFragment(GenerateFragment.newInstance());
    }

    private void showScanTab() {
        // Both storage write and camera must pass the helper's check. If the check fails, the
        // labels, icons, title and fragment stay as they were, so tapping scan has no visible
        // effect until onRequestPermissionsResult calls this method again.
        if (PermissionHelper.getInstance().checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {

            binding.textViewGenerate.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
            binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));
            binding.textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));

            binding.imageViewGenerate.setVisibility(View.VISIBLE);
            binding.imageViewGenerateSelected.setVisibility(View.INVISIBLE);

            binding.imageViewScan.setVisibility(View.INVISIBLE);
            binding.imageViewScanSelected.setVisibility(View.VISIBLE);

            binding.imageViewHistory.setVisibility(View.VISIBLE);
            binding.imageViewHistorySelected.setVisibility(View.INVISIBLE);

            setToolbarTitle(getString(R.string.toolbar_title_scan));
            showFragment(ScanFragment.newInstance());
        }
    }

    private void showHistoryTab() {
        binding.textViewGenerate.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.textViewScan.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));

        binding.imageViewGenerate.setVisibility(View.VISIBLE);
        binding.imageViewGenerateSelected.setVisibility(View.INVISIBLE);

        binding.imageViewScan.setVisibility(View.VISIBLE);
        binding.imageViewScanSelected.setVisibility(View.INVISIBLE);

        binding.imageViewHistory.setVisibility(View.INVISIBLE);
        binding.imageViewHistorySelected.setVisibility(View.VISIBLE);

        setToolbarTitle(getString(R.string.toolbar_title_history));
        showFragment(HistoryFragment.newInstance());
    }

    /**
     * A new fragment replaces whatever is in the container and is tagged with its class's simple
     * name, so tapping the current tab again also rebuilds it and loses its state. The transaction
     * is not put on the back stack, so Back leaves the activity instead of returning to the
     * previous tab. commit runs asynchronously.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.coordinator_layout_fragment_container, fragment, fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * The action bar is null until setupToolbar runs, and onCreate runs it before the first tab is
     * shown.
     */
    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Any id other than the nine tab views is ignored.
        switch (view.getId()) {
            case R.id.image_view_generate:
            case R.id.text_view_generate:
            case R.id.constraint_layout_generate_container:
                showGenerateTab();
                break;
            case R.id.image_view_history:
            case R.id.text_view_history:
            case R.id.constraint_layout_history_container:
                showHistoryTab();
                break;
            case R.id.image_view_scan:
            case R.id.text_view_scan:
            case R.id.constraint_layout_scan_container:
                showScanTab();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Removes the window background so that only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);
        // binding must be set on the line above first, because every later step reads its views.
        // The toolbar is set up before showDefaultTab so that the tab's title lands on it.
        setupClickListeners();
        setupToolbar();
        showDefaultTab();
        observeNetwork();
        loadAds();

    }

    @Override
    protected void onDestroy() {
        // Stops connectivity updates before the activity's views are released.
        disposables.dispose();
        super.onDestroy();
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

        // Settings handles the event itself; any other item goes to the default handling.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Any denied entry sets isGranted to false, so for grants
        // [GRANTED, DENIED] the scan tab is not shown. Empty arrays, as for a cancelled request,
        // leave isGranted true, and showScanTab then repeats its own permission check.
        if (requestCode == 1) {
            boolean isGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }
            if (isGranted) {
                showScanTab();
            }
        }
    }
}
