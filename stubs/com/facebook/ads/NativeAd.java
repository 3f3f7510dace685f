// Stand-in for Facebook Audience Network's NativeAd (an ad service, not rebuilt): a filled ad has
// a short headline, body and call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        Server.answer(this, config);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Test ad";
    }

    public String getAdBodyText() {
        return "Test ad body";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Does nothing, so no click or impression is recorded, which the real SDK wires up here.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon,
                                           List<View> clickableViews) {
    }
}
