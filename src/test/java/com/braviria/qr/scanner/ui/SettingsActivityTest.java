/*
 * Robolectric tests for the settings screen, reached from the home screen's menu: each of its four
 * switches must show the stored preference and invert it on click, and the about and privacy
 * policy screens must open from the settings menu and finish on the Up item.
 */
package com.braviria.qr.scanner.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.braviria.qr.scanner.AppTestBase;
import com.braviria.qr.scanner.helpers.util.PreferenceHelper;
import com.braviria.qr.scanner.ui.about_us.AboutUsActivity;
import com.braviria.qr.scanner.ui.privacy_policy.PrivayPolicyActivity;
import com.braviria.qr.scanner.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import scanner.techiapp.com.scanner.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    /**
     * Under Robolectric a started activity is recorded rather than launched, so after checking the
     * intent's target class the helper builds and sets up that activity from the same intent.
     */
    private static <T extends Activity> T open(Activity from, int menuItem, Class<T> expected) {
        shadowOf(from).clickMenuItem(menuItem);
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void switchesShowAndStoreEachSetting() {
        PreferenceHelper.setBoolean("vibrate", false);
        SettingsActivity settings = open(startHome(true), R.id.action_settings, SettingsActivity.class);
        int[] switches = {R.id.switch_compat_play_sound, R.id.switch_compat_vibrate, R.id.switch_compat_save_history,
                R.id.switch_compat_copy_to_clipboard};
        String[] keys = {"play_sound", "vibrate", "save_history", "copy_to_clipboard"};
        for (int i = 0; i < keys.length; i++) {
            SwitchCompat switchCompat = settings.findViewById(switches[i]);
            // Only vibrate is set false above, so only its switch is expected to start off; the
            // test expects the other three on.
            assertEquals(keys[i], !keys[i].equals("vibrate"), switchCompat.isChecked());
            switchCompat.performClick();
            // One click inverts each value: vibrate becomes true and the other three become false.
            assertEquals(keys[i], keys[i].equals("vibrate"), PreferenceHelper.getBoolean(keys[i]));
        }
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutUsAndPrivacyPolicyOpenFromSettingsAndGoBack() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Both screens open from the same settings instance, each through a new menu click.
        for (Activity screen : new Activity[]{open(settings, R.id.action_about_us, AboutUsActivity.class),
                open(settings, R.id.action_privacy_policy, PrivayPolicyActivity.class)}) {
            assertFalse(screen.isFinishing());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
