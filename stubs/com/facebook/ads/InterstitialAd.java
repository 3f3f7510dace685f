// Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt): show
// reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public LoadAdConfig config;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        Server.answer(this, config);
    }

    public boolean show() {
        final InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        Server.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        // Returns true even with no ad loaded, where the real show then returns false.
        return true;
    }
}
