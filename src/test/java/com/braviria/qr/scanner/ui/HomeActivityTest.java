/*
 * Checks the home screen's tab bar, permission flow, settings menu and banner. Each of the three
 * bottom tabs has a container, a label, a normal icon and a selected icon. assertOnlySelected
 * checks that exactly the chosen tab shows the selected color and icon while the other two show
 * the normal ones. The fragment container holds the current tab's fragment and stays empty until a
 * permission result with request code 1 reports every permission granted. The banner test switches
 * the active network to disconnected, notifies each registered callback, expects the banner to
 * hide, then checks that destroying the activity unregisters the callbacks.
 */
package com.braviria.qr.scanner.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.ui.generate.GenerateFragment;
import com.braviria.qr.scanner.ui.history.HistoryFragment;
import com.braviria.qr.scanner.ui.home.HomeActivity;
import com.braviria.qr.scanner.ui.scanning.ScanFragment;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestBase {
    /**
     * Storage comes before camera because assertArrayEquals compares order with the permissions
     * the activity requests.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static Fragment shownFragment(HomeActivity home) {
        // Returns null while no fragment has been placed, which is how the permission test sees
        // that nothing opened.
        return home.getSupportFragmentManager().findFragmentById(R.id.coordinator_layout_fragment_container);
    }

    /** The tab label's own view: Generate's button shares its id. */
    private static View tabView(HomeActivity home, int container, int id) {
        // A plain findViewById could return the fragment's button, since it shares the label's id;
        // searching inside the tab's container avoids that.
        return home.findViewById(container).findViewById(id);
    }

    private static void assertOnlySelected(HomeActivity home, int selectedContainer) {
        // Each row holds container, label, normal icon and selected icon ids, indexed 0 to 3 in
        // the loop below.
        int[][] tabs = {{R.id.constraint_layout_generate_container, R.id.text_view_generate, R.id.image_view_generate, R.id.image_view_generate_selected},
                {R.id.constraint_layout_scan_container, R.id.text_view_scan, R.id.image_view_scan, R.id.image_view_scan_selected},
                {R.id.constraint_layout_history_container, R.id.text_view_history, R.id.image_view_history, R.id.image_view_history_selected}};
        for (int[] tab : tabs) {
            boolean selected = tab[0] == selectedContainer;
            assertEquals(ContextCompat.getColor(home, selected ? R.color.bottom_bar_selected : R.color.bottom_bar_normal),
                    ((TextView) tabView(home, tab[0], tab[1])).getCurrentTextColor());
            // Selection swaps the two icons: the normal one becomes INVISIBLE, not GONE, and the
            // selected one VISIBLE, with the reverse on the other tabs.
            assertEquals(selected ? View.INVISIBLE : View.VISIBLE, tabView(home, tab[0], tab[2]).getVisibility());
            assertEquals(selected ? View.VISIBLE : View.INVISIBLE, tabView(home, tab[0], tab[3]).getVisibility());
        }
    }

    @Test
    public void startsOnScanTabWithToolbarAndBanner() {
        HomeActivity home = startHome(true);
        assertTrue(shownFragment(home) instanceof ScanFragment);
        assertEquals("Scan", home.getSupportActionBar().getTitle());
        assertOnlySelected(home, R.id.constraint_layout_scan_container);
        // The banner is expected to be visible right after startup with permissions granted.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void asksForPermissionsAndOpensScanOnlyOnceGranted() {
        HomeActivity home = startHome(false);
        // The request is made from onCreate when permissions are missing, with request code 1 and
        // both permissions in order.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertNull(shownFragment(home));

        // One denial is enough to keep the scan tab closed.
        home.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(shownFragment(home));

        // The permissions are truly granted here, so only the wrong request code 2 explains why
        // nothing opens on this call.
        shadowOf(app).grantPermissions(PERMISSIONS);
        home.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertNull(shownFragment(home));

        // Only request code 1 with every result granted places the scan fragment.
        home.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(shownFragment(home) instanceof ScanFragment);
    }

    @Test
    public void tapOnLabelIconOrContainerSwitchesTab() {
        HomeActivity home = startHome(true);
        // The label, the icon and the container are each tapped in turn, so each kind of view is
        // shown to switch tabs.
        tabView(home, R.id.constraint_layout_generate_container, R.id.text_view_generate).performClick();
        idle();
        assertTrue(shownFragment(home) instanceof GenerateFragment);
        assertEquals("Generate", home.getSupportActionBar().getTitle());
        assertOnlySelected(home, R.id.constraint_layout_generate_container);

        home.findViewById(R.id.image_view_history).performClick();
        idle();
        assertTrue(shownFragment(home) instanceof HistoryFragment);
        assertEquals("History", home.getSupportActionBar().getTitle());
        assertOnlySelected(home, R.id.constraint_layout_history_container);

        home.findViewById(R.id.constraint_layout_scan_container).performClick();
        idle();
        assertTrue(shownFragment(home) instanceof ScanFragment);
        // After three tab switches only one fragment is held, so switching replaces the current
        // fragment rather than stacking new ones.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void settingsItemOpensSettings() {
        HomeActivity home = startHome(true);
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void bannerFollowsConnectivityUntilClosed() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The controller is kept so the activity can be destroyed at the end and callback removal
        // observed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View banner = home.findViewById(R.id.adView);
        // The banner becomes visible after work that finishes asynchronously, so the test waits
        // for it rather than asserting at once.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reuses the current network type so that only the connected state changes in the
        // replacement network info.
        int type = manager.getActiveNetworkInfo().getType();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, false, NetworkInfo.State.DISCONNECTED));
        // Notifies every callback the activity registered, as the system would when the network
        // goes away.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        waitFor(() -> banner.getVisibility() == View.GONE);

        controller.destroy();
        // Destroying the activity must remove every network callback it registered; the wait
        // covers removal that happens after destroy returns.
        waitFor(() -> shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
