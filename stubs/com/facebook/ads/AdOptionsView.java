// Stand-in for Facebook Audience Network's AdOptionsView (an ad service, not rebuilt): a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        // Ignores the ad and the layout, so no AdChoices icon is drawn.
        super(context);
    }
}
