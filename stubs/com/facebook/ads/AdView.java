// Stand-in for Facebook Audience Network's banner AdView (an ad service, not rebuilt): a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        // Placement ID and size are ignored and no banner is ever drawn.
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        Server.answer(this, config);
    }
}
