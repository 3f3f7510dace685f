/*
 * Holds the one static reset that the screen, launcher and privacy tests call in @Before. The
 * OfflineFragment flags are static strings, using "1" for on and "0" for off, so without this a
 * value changed in one test would carry into the next.
 */
package ads.host;

import com.facebook.ads.Ad;

// Test helper: every screen's ads off, both ad networks answering "no fill", the web rows shown
public class TestSettings {
    public static void reset() {
        OfflineFragment.splashAdsEnabled = OfflineFragment.homeAdsEnabled = OfflineFragment.sampleAdsEnabled =
                OfflineFragment.settingAdsEnabled = OfflineFragment.setBackgroundAdsEnabled = "0";
        OfflineFragment.splashLaunchAdType = OfflineFragment.homeLaunchAdType = "1";
        OfflineFragment.webRowsEnabled = OfflineFragment.privacyWebRowsEnabled = OfflineFragment.webRow1Visible =
                OfflineFragment.webRow2Visible = OfflineFragment.webRow3Visible =
                        OfflineFragment.webButton8Visible = OfflineFragment.webButton9Visible = "1";
        // Filling is turned off on both networks, so an ad screen can only go down its no-ad path.
        Ad.Server.fill = false;
        d.e.b.a.a.o.fill = false;
    }
}
