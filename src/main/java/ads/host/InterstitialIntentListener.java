package ads.host;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Facebook Intent Interstitial Listener
public class InterstitialIntentListener implements InterstitialAdListener {
    public final Activity activity;
    public final AdManager owner;
    public final Intent intent;

    public InterstitialIntentListener(AdManager adManager, Activity activity, Intent intent) {
        owner = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Starts the pending intent before finishing, so back does not return to this activity.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * Shows the ad as soon as it loads; owner.loadingDialog and owner.interstitialIntentFinishAd
     * must be set before loading starts, or this throws.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        owner.loadingDialog.dismiss();
        owner.interstitialIntentFinishAd.show();
        // Interstitial ad displayed callback
    }

    /**
     * Hands the same activity and intent to loadPlacementAdIntent, which continues the chain.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        owner.loadPlacementAdIntent(activity, intent);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
