package ads.host;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.dralebex.lightning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad view once owner.secondNativeAd loads, or reveals the fallback slot on
 * error.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final AdManager owner;
    /**
     * The layout that onError reveals, looked up in owner.unifiedParentView.
     */
    public final int errorLayoutId;

    public NativeAdLoadListener(AdManager adManager, int errorLayoutId) {
        owner = adManager;
        this.errorLayoutId = errorLayoutId;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A null lookup throws here, so errorLayoutId must name a LinearLayout under
        // unifiedParentView.
        final LinearLayout errorLayout = owner.unifiedParentView.findViewById(errorLayoutId);
        errorLayout.setVisibility(View.VISIBLE);
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd;
        // Ignore any ad other than the current one
        if (owner.secondNativeAd == null || owner.secondNativeAd != ad) {
            return;
        }
        // Unregister last ad
        nativeAd = owner.secondNativeAd;
        // Clears any earlier registration before registerViewForInteraction below binds the new
        // views.
        nativeAd.unregisterView();

        owner.adChoicesLayout = owner.unifiedParentView.findViewById(owner.unifiedViewId);
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(owner.unifiedActivity);
        // Inflate the Ad view.
        owner.adContainerView = (LinearLayout) inflater.inflate(R.layout.native_layout, owner.adChoicesLayout, false);
        // Inflated with attachToRoot false and then added explicitly; each load appends a new
        // child and earlier children stay.
        owner.adChoicesLayout.addView(owner.adContainerView);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = owner.adContainerView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(owner.unifiedActivity, nativeAd, owner.adChoicesLayout);
        // Emptied first so the options view inserted at index 0 is the only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = owner.adContainerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = owner.adContainerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = owner.adContainerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = owner.adContainerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = owner.adContainerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = owner.adContainerView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = owner.adContainerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's layout space when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call to action respond to taps; body, social context and sponsored
        // label do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Media and icon views are passed separately from the clickable list so the library fills
        // them.
        nativeAd.registerViewForInteraction(owner.adContainerView, nativeAdMedia, nativeAdIcon, clickableViews);
        // Ad ready to be shown
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
