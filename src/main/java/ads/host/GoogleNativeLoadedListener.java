/*
 * Renders a loaded Google native ad. It first releases the ad the manager held before, then
 * records the new ad in manager.unifiedAd. It inflates ad_unified, registers each asset view and
 * fills them from the ad, then swaps the result into the container found under
 * manager.nativeParentView. setText is shared by the body, call-to-action, price, store and
 * advertiser fields. The manager's nativeParentView and nativeActivity must be set before a()
 * runs, because both are read without checks.
 */
package ads.host;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dralebex.lightning.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.e.b.a.e.a.c50;

// Google Native Loaded Listener: shows the loaded ad in the nativeAdLayoutId container
public class GoogleNativeLoadedListener implements d.e.b.a.a.c0.b_2.c_2 {
    public final AdManager manager;
    public final int nativeAdLayoutId;

    public GoogleNativeLoadedListener(AdManager manager, int nativeAdLayoutId) {
        this.manager = manager;
        this.nativeAdLayoutId = nativeAdLayoutId;
    }

    @Override
    public void a(d.e.b.a.a.c0.b_2 nativeAd) {
        // Destroy the previously shown ad
        if (manager.unifiedAd != null) {
            // A RemoteException from the release is caught, so a failed release never stops the
            // new ad from showing.
            try {
                ((c50) manager.unifiedAd).a.h0();
            } catch (RemoteException e) {
                d.e.b.a.b.l.d_2.Y1("", e);
            }
        }
        // Stored before any view work, so the next load can release this ad even if the binding
        // below throws.
        manager.unifiedAd = nativeAd;

        // The id must name a LinearLayout under nativeParentView; a missing view leaves null here,
        // and the code fails at removeAllViews.
        LinearLayout adLayout = manager.nativeParentView.findViewById(nativeAdLayoutId);
        // Inflated with no parent, so it is attached only by the addView below; the layout's root
        // must be a NativeAdView or the cast throws.
        NativeAdView adView = (NativeAdView) manager.nativeActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // Every asset view is registered before any value is set, because the getters below read
        // these registrations back.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The ad must be a c50; its a field supplies the headline and its c field the icon.
        c50 nativeAdImpl = (c50) nativeAd;
        // The headline is set without a null check, unlike the fields routed through setText.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAdImpl.a.b());
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.Y1("", e);
        }
        setText(adView.getBodyView(), nativeAd.b());
        setText(adView.getCallToActionView(), nativeAd.c());
        setText(adView.getPriceView(), nativeAd.d());
        setText(adView.getStoreView(), nativeAd.f());
        setText(adView.getAdvertiserView(), nativeAd.a());
        // A missing icon is set to GONE and collapses, unlike the rating below, which is set to
        // INVISIBLE.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Handed to the view last, after every asset view already holds its value.
        adView.setNativeAd(nativeAd);

        // Clearing first leaves the container with exactly one ad view after each load, which
        // AdManagerTest checks with a child count of 1.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }

    // A missing text asset keeps its space, as in AdManager.loadUnifiedNativeAd
    public static void setText(View view, String text) {
        // view must be a TextView whenever text is non-null, or the cast throws.
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
