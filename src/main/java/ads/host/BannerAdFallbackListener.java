/*
 * Listens to a Facebook banner ad and, only on error, reveals the fallback LinearLayout found by
 * fallbackId inside the given view; the load, click and impression callbacks do nothing.
 */
package ads.host;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

// Facebook Banner Fallback Listener
public class BannerAdFallbackListener implements AdListener {
    public final View fallbackView;
    public final int fallbackId;

    public BannerAdFallbackListener(AdManager adManager, View view, int fallbackId) {
        this.fallbackView = view;
        this.fallbackId = fallbackId;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error
        final LinearLayout errorLayout = fallbackView.findViewById(fallbackId);
        // If fallbackId is not found under fallbackView, the lookup returns null and this call
        // throws NullPointerException.
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
