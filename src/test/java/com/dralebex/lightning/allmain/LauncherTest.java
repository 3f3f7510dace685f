/*
 * Checks SplashActivity's two paths. With a network, it opens home and finishes, both with ads off
 * and with ads on under either launch ad type. With no active network, it shows a dialog: Retry
 * repeats the check and opens home, and Back closes the launcher. The network is switched through
 * Robolectric's ConnectivityManager shadow.
 */
package com.dralebex.lightning.allmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.dralebex.lightning.R;
import com.dralebex.lightning.anjsoft_HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.host.OfflineFragment;
import ads.host.TestSettings;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    ConnectivityManager connectivity;
    /**
     * The default active network, kept so an offline test can restore it before Retry.
     */
    NetworkInfo network;

    @Before
    public void setUp() {
        TestSettings.reset();
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    /**
     * Builds SplashActivity through its full lifecycle and idles the looper, so any posted start
     * has happened.
     */
    Activity launch() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    void assertOpenedHome(Activity launcher) {
        assertEquals(anjsoft_HomeActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void onlineOpensHomeAndFinishesWithAdsOffAndThroughEitherAdType() {
        assertOpenedHome(launch());
        // Both ad types must still reach home even though neither network fills. getLatestDialog
        // would be null if no dialog had shown, so the check also proves a loading dialog appeared
        // and was then dismissed.
        OfflineFragment.splashAdsEnabled = "1";
        for (String type : new String[]{"1", "2"}) {
            OfflineFragment.splashLaunchAdType = type;
            Activity launcher = launch();
            assertOpenedHome(launcher);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void offlineShowsTheDialogAndRetryOnlineOpensHome() {
        // A null active network is the offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(launcher.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // No looper step runs between the click and the checks, so Retry must close the dialog and
        // start home directly.
        dialog.findViewById(R.id.retry).performClick();
        assertFalse(dialog.isShowing());
        assertOpenedHome(launcher);
    }

    @Test
    public void backOnTheDialogFinishesTheLauncher() {
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back is sent to the dialog itself, so the dialog's own key handling, not the activity's
        // onBackPressed, has to finish the launcher.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(launcher.isFinishing());
    }
}
