/*
 * Checks the privacy screen that home opens. Rows webrow1 to webrow3 and buttons webbtn8 and
 * webbtn9 show or hide by OfflineFragment's string flags. Web buttons open their OfflineFragment
 * URLs as Chrome custom-tab view intents.
 */
package com.dralebex.lightning.allmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dralebex.lightning.R;
import com.dralebex.lightning.anjsoft_HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.host.OfflineFragment;
import ads.host.TestSettings;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * The views that each master flag, webRowsEnabled and privacyWebRowsEnabled, hides as one.
     * Each row also has its own flag.
     */
    static final int[] HIDDEN_TOGETHER = {R.id.webrow1, R.id.webrow2, R.id.webrow3, R.id.webbtn8, R.id.webbtn9};

    @Before
    public void setUp() {
        TestSettings.reset();
    }

    /**
     * Opens privacy as a user would: it clicks home's privacy row and builds PrivacyActivity from
     * the intent that click started, so any extras home passes are present.
     */
    Activity open() {
        anjsoft_HomeActivity home = Robolectric.buildActivity(anjsoft_HomeActivity.class).setup().get();
        home.findViewById(R.id.privacy).performClick();
        return Robolectric.buildActivity(PrivacyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    void assertVisibility(Activity privacy, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, privacy.findViewById(id).getVisibility());
        }
    }

    /**
     * Each link must be an ACTION_VIEW intent pinned to the Chrome package, not a browser chooser.
     */
    Intent tap(Activity privacy, int id) {
        privacy.findViewById(id).performClick();
        Intent link = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("com.android.chrome", link.getPackage());
        return link;
    }

    @Test
    public void showsEveryRowAndItsLinksOpenAsCustomTabs() {
        Activity privacy = open();
        assertVisibility(privacy, View.VISIBLE, HIDDEN_TOGETHER);
        Intent link = tap(privacy, R.id.webbtn6);
        assertEquals(Uri.parse(OfflineFragment.webButton6Url), link.getData());
        // The custom-tab toolbar colour extra must equal colorPrimary. With 0 as the default, a
        // missing extra fails unless colorPrimary is itself 0.
        assertEquals(privacy.getColor(R.color.colorPrimary),
                link.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertEquals(Uri.parse(OfflineFragment.webButton1Url), tap(privacy, R.id.webbtn1).getData());
        assertEquals(Uri.parse(OfflineFragment.webButton7Url), tap(privacy, R.id.webbtn7).getData());
    }

    @Test
    public void rowFlagsHideTheirRowAndEitherMasterFlagHidesAll() {
        // Turning off only row 2's flag must hide only row 2.
        OfflineFragment.webRow2Visible = "0";
        Activity privacy = open();
        assertVisibility(privacy, View.GONE, R.id.webrow2);
        assertVisibility(privacy, View.VISIBLE, R.id.webrow1, R.id.webrow3, R.id.webbtn8, R.id.webbtn9);

        // Each master flag alone, with the other left on, must hide all five views. A fresh screen
        // is opened for each case.
        OfflineFragment.webRowsEnabled = "0";
        assertVisibility(open(), View.GONE, HIDDEN_TOGETHER);
        OfflineFragment.webRowsEnabled = "1";
        OfflineFragment.privacyWebRowsEnabled = "0";
        assertVisibility(open(), View.GONE, HIDDEN_TOGETHER);
    }
}
