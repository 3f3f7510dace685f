/*
 * Runs once when the fragment is created. It checks the active network and either shows a retry
 * dialog that cannot be cancelled, or opens anjsoft_HomeActivity, optionally behind an
 * interstitial chosen by splashLaunchAdType. Its public static strings act as process-wide
 * settings that PrivacyActivity and the action listeners read directly, so a change is seen at the
 * next read. getActivity() must be non-null here, which holds in onCreate of an attached fragment.
 */
package ads.host;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.dralebex.lightning.R;
import com.dralebex.lightning.anjsoft_HomeActivity;

/**
 * Holds the app's settings as static fields and, once started, opens the home screen when there
 * is a network, or the no-internet dialog when there is none.
 */
public class OfflineFragment extends Fragment {
    // Launcher
    public static String splashAdsEnabled = "1", splashLaunchAdType = "1";
    // Home screen
    public static String homeAdsEnabled = "1", homeLaunchAdType = "1", homeBannerAdType = "1",
            homeNativeAdType = "1", homeBackAdType = "1";
    // Preview screen
    public static String sampleAdsEnabled = "1", sampleLaunchAdType = "1", sampleBannerAdType = "1",
            sampleNativeAdType = "1", sampleBackAdType = "1";
    // Background screen
    public static String setBackgroundAdsEnabled = "1", setBackgroundSwitchAdType = "1",
            setBackgroundBannerType = "1", setBackgroundNativeType = "1", setBackgroundBackAdType = "1";
    // Edge settings screen
    public static String settingAdsEnabled = "1", settingActionAdType = "1", settingBannerType = "1",
            settingNativeType = "1", settingBackAdType = "1";

    // Ad unit ids, placeholders for the app's owner to set
    public static String fbBannerPlacementId = "facebook-banner-placement";
    public static String fbNativePlacementId = "facebook-native-placement";
    public static String fbInterstitialPlacementId = "facebook-interstitial-placement";
    public static String bannerAdUnitId = "google-banner-unit";
    public static String bannerAdUnitIdBackup = "google-banner-unit-backup";
    public static String nativeAdUnitId = "google-native-unit";
    public static String nativeAdUnitIdBackup = "google-native-unit-backup";
    public static String interstitialAdUnitId = "google-interstitial-unit";
    public static String interstitialAdUnitIdBackup = "google-interstitial-unit-backup";

    // Web rows of the privacy screen
    public static String webRowsEnabled = "1", privacyWebRowsEnabled = "1";
    public static String webRow1Visible = "1", webRow2Visible = "1", webRow3Visible = "1",
            webButton8Visible = "1", webButton9Visible = "1";
    /**
     * webButton1Url to webButton5Url are read at click time by FirstActionListener to
     * FifthActionListener, so setting them after the listeners exist still takes effect.
     */
    public static String webButton1Url = "https://example.com/link1";
    public static String webButton2Url = "https://example.com/link2";
    public static String webButton3Url = "https://example.com/link3";
    public static String webButton4Url = "https://example.com/link4";
    public static String webButton5Url = "https://example.com/link5";
    public static String webButton6Url = "https://example.com/privacy";
    public static String webButton7Url = "https://example.com/terms";
    public static String webButton8Url = "https://example.com/help";
    public static String webButton9Url = "https://example.com/contact";

    /**
     * Created only when there is no network; it stays null on the connected path.
     */
    public Dialog noInternetDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs once for each creation of this fragment; the retry and key listeners
        // receive this fragment instance.
        checkInternetConnection();
    }

    public void checkInternetConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the next line
        // treats that the same as a network that is not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            noInternetDialog = new Dialog(getActivity());
            noInternetDialog.setContentView(R.layout.no_internet_layout);
            // Not cancelable, so touching outside never dismisses it; leaving is up to the retry
            // button and the key listener.
            noInternetDialog.setCancelable(false);
            noInternetDialog.findViewById(R.id.retry).setOnClickListener(new DismissDialogClickListener(this));
            noInternetDialog.setOnKeyListener(new BackKeyListener(this));
            noInternetDialog.show();
            // Returns before the home intent is built, so nothing starts while offline.
            return;
        }
        // Same scheme as anjsoft_HomeActivity.startWithAds, finishing the launcher
        Intent intent = new Intent(getActivity(), anjsoft_HomeActivity.class);
        // Only the exact string "1" enables ads here; any other value, such as "0", starts the
        // home screen directly.
        if (splashAdsEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            // Type "1" and type "2" both end with the home screen started and this activity
            // finishing even with no fill, as AdManagerTest's chain test asserts for both entries;
            // any other type skips the ad.
            if (splashLaunchAdType.equals("1")) {
                adManager.showLoadingIntentFinishInterstitial(getActivity(), intent);
            } else if (splashLaunchAdType.equals("2")) {
                adManager.loadPlacementAdIntentWithDialog(getActivity(), intent);
            } else {
                // Finishing the launcher keeps it out of the back stack behind the home screen.
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        } else {
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }
}
