/*
 * Loads and shows ads for several slots, each as a chain of attempts across ad sources: banners
 * and native ads go into views found by id in a caller's view, and interstitials are shown around
 * navigation. Most chains try one unit id, then switch a per-slot String field from the primary to
 * the backup id and call themselves again. After that they hand over to a Facebook ad, and finally
 * to a StartApp ad, an error layout or plain navigation. The first stage of each dialog chain
 * opens loadingDialog, and later stages only dismiss it, so they must run after one that assigned
 * it. State lives in public fields that callbacks read after the starting call has returned, and
 * no switched unit-id field is set back to the primary id in this class.
 */
package ads.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dralebex.lightning.R;
import com.dralebex.lightning.allmain.App;
import com.startapp.android.publish.adsCommon.StartAppAd;

import d.e.b.a.e.a.aq;
import d.e.b.a.e.a.bq;
import d.e.b.a.e.a.c50;
import d.e.b.a.e.a.d50;
import d.e.b.a.e.a.ho;
import d.e.b.a.e.a.km;
import d.e.b.a.e.a.ln;
import d.e.b.a.e.a.nq;
import d.e.b.a.e.a.on;
import d.e.b.a.e.a.oq;
import d.e.b.a.e.a.qn;
import d.e.b.a.e.a.rm;
import d.e.b.a.e.a.x10;

import java.util.ArrayList;

/**
 * All fields are public and are assigned by the load methods as they run. Several callbacks read
 * these fields rather than their own captured arguments, so starting a second load of the same
 * kind before the first one's callback arrives changes what that callback sees.
 */
public class AdManager {

    /**
     * One dialog slot shared by every dialog chain. The stage that opens a chain assigns a new
     * non-cancelable dialog here, and the success handlers or final steps of later stages call
     * dismiss on it, so any stage that only dismisses must follow a stage that assigned it.
     */
    public Dialog loadingDialog;
    /**
     * Read by computeAdSize for the display metrics; loadBannerAd and loadSecondBannerAd assign it
     * before they compute a size.
     */
    public Activity activity;
    /**
     * Set by loadFbNativeAd; loadGoogleNative builds its loader with this as the context, and
     * onAdLoaded inflates native_layout from it.
     */
    public Activity nativeActivity;
    /**
     * This starts at bannerAdUnitId, and the failure handler switches it to bannerAdUnitIdBackup.
     * Nothing in this class switches it back, so later loads start from the second id.
     */
    public String bannerUnitId = OfflineFragment.bannerAdUnitId;
    /**
     * Retry state for the second banner slot, kept apart from bannerUnitId so a failure in one
     * slot does not move the other slot to its backup id. loadSecondBannerAd switches it to
     * bannerAdUnitIdBackup after a failed load with the primary id.
     */
    public String secondBannerUnitId = OfflineFragment.bannerAdUnitId;
    /**
     * fbBannerView is created by loadFbBannerAd, and secondFbBanner by the last fallback of
     * loadSecondBannerAd; each call replaces the previous reference with a new view.
     */
    public AdView fbBannerView, secondFbBanner;
    /**
     * Views built by loadBannerAd and loadSecondBannerAd; every call, the retry included, stores a
     * newly created view here.
     */
    public d.e.b.a.a.i adMobBanner, secondAdMobBanner;
    /**
     * Frames looked up by bannerContainerId; the newly created banner view is added to them on
     * each call.
     */
    public FrameLayout bannerFrame, secondBannerFrame;

    /**
     * Unit id read by loadGoogleNative; unlike unifiedUnitId, nothing in this class switches it to
     * a backup.
     */
    public String nativeUnitId = OfflineFragment.nativeAdUnitId;
    /**
     * nativeAd is the current Facebook native ad of loadFbNativeAd, and its onAdLoaded ignores any
     * ad that is not this exact object; secondNativeAd is the Facebook fallback created by
     * loadUnifiedNativeAd.
     */
    public NativeAd nativeAd, secondNativeAd;
    /**
     * Id of the NativeAdLayout, inside nativeParentView, that receives the inflated native_layout
     * in onAdLoaded.
     */
    public int nativeViewId;
    public NativeAdLayout nativeAdLayout;
    /**
     * Root of the native_layout inflated last; each successful Facebook load appends a new one to
     * nativeAdLayout.
     */
    public LinearLayout nativeAdContainer;
    public View nativeParentView;
    /**
     * This starts at nativeAdUnitId and is switched to nativeAdUnitIdBackup after the first failed
     * load.
     */
    public String unifiedUnitId = OfflineFragment.nativeAdUnitId;
    /**
     * previousUnifiedAd holds the last ad handed to the loaded callback of loadUnifiedNativeAd, so
     * the next arrival can call h0 on it through its c50 form before rendering the new one.
     */
    public d.e.b.a.a.c0.b_2 unifiedAd, previousUnifiedAd;
    public Activity unifiedActivity;
    public View unifiedParentView;
    public int unifiedViewId;
    /**
     * adBannerContainer receives fbBannerView and secondBannerContainer receives secondFbBanner,
     * each looked up by fbContainerId.
     */
    public LinearLayout adContainerView, secondBannerContainer, adBannerContainer;

    public NativeAdLayout adChoicesLayout;


    /**
     * Each placement key starts at interstitialAdUnitId and moves to interstitialAdUnitIdBackup
     * after one failed load. While it still equals interstitialAdUnitId, its chain is on its first
     * attempt.
     */
    public InterstitialAd interstitialFinishAd, interstitialFinishAdTwo;
    /**
     * Each a_2 field keeps the object delivered to its chain's b callback and is set to null in
     * that chain's a callback before the retry or fallback starts.
     */
    public d.e.b.a.a.a0.a_2 placementLoaderFinishWithDialog, placementLoaderFinish;
    /**
     * Keys for loadPlacementAdFinishWithDialog and loadPlacementAdFinish respectively; each is
     * passed as the unit id to d.e.b.a.a.a0.a_2.a.
     */
    public String placementKeyFinishWithDialog = OfflineFragment.interstitialAdUnitId,
            placementKeyFinish = OfflineFragment.interstitialAdUnitId;

    /**
     * interstitialDialogAd belongs to loadDialogInterstitial and interstitialPlainAd to
     * loadPlainInterstitial; each load replaces the reference with a new ad.
     */
    public InterstitialAd interstitialDialogAd, interstitialPlainAd;
    /**
     * Paired with the keys below: placementLoaderInterstitial with placementKeyInterstitial, and
     * placementLoaderDismissWithDialog with placementKeyDismissWithDialog.
     */
    public d.e.b.a.a.a0.a_2 placementLoaderInterstitial, placementLoaderDismissWithDialog;
    public String placementKeyInterstitial = OfflineFragment.interstitialAdUnitId,
            placementKeyDismissWithDialog = OfflineFragment.interstitialAdUnitId;

    /**
     * interstitialDismissAd is used by loadDismissInterstitial and interstitialStartAd by
     * showLoadingIntentInterstitial.
     */
    public InterstitialAd interstitialDismissAd, interstitialStartAd;
    /**
     * placementLoaderStart pairs with placementKeyStart in loadPlacementAdStart, and
     * placementLoaderNoDialog with placementKeyNoDialog in loadPlacementAdNoDialog.
     */
    public d.e.b.a.a.a0.a_2 placementLoaderStart, placementLoaderNoDialog;
    public String placementKeyStart = OfflineFragment.interstitialAdUnitId,
            placementKeyNoDialog = OfflineFragment.interstitialAdUnitId;

    /**
     * interstitialIntentAd is used by loadIntentInterstitial, interstitialIntentFinishAd by
     * showLoadingIntentFinishInterstitial, and interstitialIntentAdTwo by
     * loadIntentInterstitialTwo.
     */
    public InterstitialAd interstitialIntentAd, interstitialIntentFinishAd, interstitialIntentAdTwo;
    /**
     * placementLoaderIntent pairs with placementKeyIntent in loadPlacementAdIntent, and
     * placementLoaderIntentWithDialog with placementKeyIntentWithDialog in
     * loadPlacementAdIntentWithDialog.
     */
    public d.e.b.a.a.a0.a_2 placementLoaderIntent, placementLoaderIntentWithDialog;
    public String placementKeyIntent = OfflineFragment.interstitialAdUnitId,
            placementKeyIntentWithDialog = OfflineFragment.interstitialAdUnitId;

    // Loads the Google native ad for the native slot; fallback after the Facebook native ad fails
    public static void loadGoogleNative(AdManager manager, Activity activity, View view,
                                        int adContainerId, int nativeAdLayoutId, int errorLayoutId) {

        // The context and the unit id come from the manager's fields, not from the activity
        // argument, so loadFbNativeAd must already have set nativeActivity; activity is only
        // handed on to AdFallbackListener.
        Activity context = manager.nativeActivity;
        String adUnit = manager.nativeUnitId;
        d.e.b.a.a.o.f(context, "context cannot be null");

        on clientFactory = qn.a.c;
        x10 adapterCreator = new x10();
        ho adLoaderBuilder = (ho) new ln(clientFactory, context, adUnit, adapterCreator).d(context, false);

        try {
            // GoogleNativeLoadedListener is given only the manager and nativeAdLayoutId, so the
            // view and the other ids can reach it only through the manager's fields.
            adLoaderBuilder.Z2(new d50(new GoogleNativeLoadedListener(manager, nativeAdLayoutId)));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.i2("Failed to add google native ad listener", e);
        }


        try {
            // AdFallbackListener receives the activity, the view and all three ids, unlike the
            // loaded listener above.
            adLoaderBuilder.f1(new km(new AdFallbackListener(manager, activity, view,
                    adContainerId, nativeAdLayoutId, errorLayoutId)));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.i2("Failed to set AdListener.", e);
        }

        d.e.b.a.a.e_2 adLoader;

        try {
            // If b throws, the catch builds the loader from nq(new oq()) instead, so adLoader is
            // non-null whenever the load call below runs.
            adLoader = new d.e.b.a.a.e_2(context, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.Y1("Failed to build AdLoader.", e);
            adLoader =
                    new d.e.b.a.a.e_2(context, new nq(new oq()), rm.a);
        }

        aq requestBuilder = new aq();
        // A fixed string is added to the builder's list d before the request is built;
        // loadUnifiedNativeAd adds the same string.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq request = new bq(requestBuilder);
        try {
            // A RemoteException from the load is logged and not rethrown, so the caller of this
            // static method sees no error.
            adLoader.c.B(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.Y1("Failed to load ad.", e);
        }
    }

    /**
     * Makes the slot at adLayoutId visible, then loads a banner with bannerUnitId into the frame
     * at bannerContainerId. fbContainerId is not used here except to pass it on to the retry call.
     * Callback e makes the frame visible; once the backup id has also failed, the layout at
     * errorLayoutId is shown instead.
     */
    public void loadBannerAd(final Activity parent, final View view, final int fbContainerId,
                             final int bannerContainerId, final int adLayoutId, final int errorLayoutId) {
        // computeAdSize reads this field, so it is assigned before the size is computed below.
        activity = parent;
        LinearLayout ll = view.findViewById(adLayoutId);
        // The slot becomes visible before any ad has loaded, and it stays visible on failure.
        ll.setVisibility(View.VISIBLE);
        // o.j is called with parent and an empty callback on every call, the retry included, and
        // nothing here waits for that callback before loading.
        d.e.b.a.a.o.j(parent, new d.e.b.a.a.y.c_2() {
            @Override
            public void a(d.e.b.a.a.y.b_2 initializationStatus) {

            }
        });
        bannerFrame = view.findViewById(bannerContainerId);

        // A new view is created on every call; the retry after a failure adds another one to the
        // same frame rather than reusing this one.
        adMobBanner = new d.e.b.a.a.i(parent);
        adMobBanner.setAdUnitId(bannerUnitId);

        bannerFrame.addView(adMobBanner);

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());
        // Size comes from the activity set above; see computeAdSize for how width and height are
        // derived.
        d.e.b.a.a.g adSize = computeAdSize();
        adMobBanner.setAdSize(adSize);
        adMobBanner.a(adRequest);

        adMobBanner.setAdListener(new d.e.b.a.a.c_2() {

            @Override
            public void e() {
                FrameLayout ll = view.findViewById(bannerContainerId);
                ll.setVisibility(View.VISIBLE);
            }

            @Override
            public void c(d.e.b.a.a.m adError) {
                // On the first failure bannerUnitId still equals bannerAdUnitId, so it is switched
                // to bannerAdUnitIdBackup and loadBannerAd runs again with the same arguments. A
                // failure after that finds the backup id and shows the layout at errorLayoutId
                // instead.
                if (bannerUnitId.equals(OfflineFragment.bannerAdUnitId)) {
                    bannerUnitId = OfflineFragment.bannerAdUnitIdBackup;
                    loadBannerAd(parent, view, fbContainerId, bannerContainerId, adLayoutId, errorLayoutId);
                } else {
                    LinearLayout ll = view.findViewById(errorLayoutId);
                    ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void z() {}

            @Override
            public void b() {}

            @Override
            public void f() {}


        });
    }

    // Anchored adaptive banner size for the current screen width and orientation
    public final d.e.b.a.a.g computeAdSize() {

        // Width is the screen width in pixels divided by density, truncated to dp. Height comes
        // from a width band, capped at 15% of the screen height in dp and at 90, and never below
        // 50. Example: widthPixels 1080 at density 2.75 gives adWidth 392; the last band gives
        // round(392 / 320 * 50) = 61; a screen height of 800 dp gives a cap of min(90, 120) = 90,
        // so the result is 392 x 61.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates toward zero: 1080 / 2.75 = 392.7 becomes 392.
        int adWidth = (int) (widthPixels / density);

        Context context = activity;
        int screenHeightDp;
        // A null at any step of this chain leaves screenHeightDp at -1, which selects the fixed
        // size d.e.b.a.a.g.i below instead of a computed one.
        if (context != null) {
            // The application context's resources are used when there is one; otherwise the
            // activity's own resources are used.
            Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        int orientation = configuration.orientation;
                        if (orientation == orientation) {
                            // Example: heightPixels 2200 at density 2.75 gives 800.
                            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                        } else {
                            screenHeightDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                        }
                    } else {
                        screenHeightDp = -1;
                    }
                } else {
                    screenHeightDp = -1;
                }
            } else {
                screenHeightDp = -1;
            }
        } else {
            screenHeightDp = -1;
        }

        d.e.b.a.a.g adSize;
        if (screenHeightDp == -1) {
            adSize = d.e.b.a.a.g.i;
        } else {
            // The cap is 15% of the screen height in dp, and never over 90: 800 dp gives min(90,
            // 120) = 90, while 400 dp gives min(90, 60) = 60.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int widthBasedHeight;
            // Bands by width in dp: over 655 scales 728 x 90, 633 to 655 is a fixed 81, 527 to 632
            // scales 468 x 60, 433 to 526 is a fixed 68, and 432 or less scales 320 x 50. For 700
            // dp: round(700 / 728 * 90) = 87.
            if (adWidth > 655) {
                widthBasedHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                widthBasedHeight = 81;
            } else if (adWidth > 526) {
                widthBasedHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                widthBasedHeight = 68;
            } else {
                widthBasedHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The band height is clamped to the cap and then raised to at least 50. With 392 dp on
            // an 800 dp screen, max(min(61, 90), 50) = 61; on a 300 dp screen the cap is 45, so
            // min gives 45 and the result rises to 50.
            int adHeight = Math.max(Math.min(widthBasedHeight, maxHeight), 50);
            adSize = new d.e.b.a.a.g(adWidth, adHeight);
        }
        // Flag n is set on the computed size and on the fixed fallback alike.
        adSize.n = true;
        return adSize;
    }

    /**
     * Same flow as loadBannerAd, but for the second slot with its own frame, view and unit-id
     * field, and with a different last step. Once the backup id has also failed, a Facebook banner
     * is loaded into the container at fbContainerId, and BannerAdFallbackListener is given
     * errorLayoutId.
     */
    public void loadSecondBannerAd(final Activity parent, final View view, final int fbContainerId,
                                   final int bannerContainerId, final int adLayoutId, final int errorLayoutId) {
        // The field is shared with loadBannerAd, so computeAdSize uses whichever activity was
        // assigned last.
        activity = parent;
        LinearLayout ll = view.findViewById(adLayoutId);
        ll.setVisibility(View.VISIBLE);
        d.e.b.a.a.o.j(parent, new d.e.b.a.a.y.c_2() {
            @Override
            public void a(d.e.b.a.a.y.b_2 initializationStatus) {

            }
        });
        secondBannerFrame = view.findViewById(bannerContainerId);

        secondAdMobBanner = new d.e.b.a.a.i(parent);
        secondAdMobBanner.setAdUnitId(secondBannerUnitId);

        secondBannerFrame.addView(secondAdMobBanner);

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());
        d.e.b.a.a.g adSize = computeAdSize();
        secondAdMobBanner.setAdSize(adSize);
        secondAdMobBanner.a(adRequest);

        secondAdMobBanner.setAdListener(new d.e.b.a.a.c_2() {

            @Override
            public void e() {
                FrameLayout ll = view.findViewById(bannerContainerId);
                ll.setVisibility(View.VISIBLE);
            }

            @Override
            public void c(d.e.b.a.a.m adError) {
                // The retry decision reads only secondBannerUnitId, so this slot's retry state
                // does not depend on the first slot.
                if (secondBannerUnitId.equals(OfflineFragment.bannerAdUnitId)) {
                    secondBannerUnitId = OfflineFragment.bannerAdUnitIdBackup;
                    loadSecondBannerAd(parent, view, fbContainerId, bannerContainerId, adLayoutId, errorLayoutId);
                } else {
                    // Fall back to a Facebook banner
                    secondFbBanner = new AdView(parent, OfflineFragment.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);

                    secondBannerContainer = view.findViewById(fbContainerId);
                    secondBannerContainer.addView(secondFbBanner);

                    // BannerAdFallbackListener is given this manager, the view and errorLayoutId.
                    secondFbBanner.loadAd(
                            secondFbBanner.buildLoadAdConfig()
                                    .withAdListener(new BannerAdFallbackListener(AdManager.this, view, errorLayoutId))
                                    .build());
                }
            }

            @Override
            public void z() {}

            @Override
            public void b() {}

            @Override
            public void f() {}


        });
    }

    /**
     * Facebook-first banner. The Facebook banner goes into the container at fbContainerId, and on
     * its error loadBannerAd starts the other chain with the same ids, beginning from whatever
     * bannerUnitId holds at that moment. A loaded Facebook banner changes no visibility here;
     * adLayoutId is only made visible once the error path reaches loadBannerAd.
     */
    public void loadFbBannerAd(Activity parent, View view, int fbContainerId,
                               int bannerContainerId, int adLayoutId, final int errorLayoutId) {
        // Every call creates and adds a new banner view; fbBannerView keeps only the newest.
        fbBannerView = new AdView(parent, OfflineFragment.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);

        adBannerContainer = view.findViewById(fbContainerId);
        adBannerContainer.addView(fbBannerView);

        fbBannerView.loadAd(
                fbBannerView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // The parameters used here are not declared final, but they are
                                // never reassigned, which the anonymous listener requires.
                                loadBannerAd(parent, view, fbContainerId, bannerContainerId, adLayoutId, errorLayoutId);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        }).build());
    }


    /**
     * Loads a Facebook native ad and, on success, inflates native_layout into the NativeAdLayout
     * at adContainerId. On error it hands over to loadGoogleNative, passing frameContainerId as
     * that method's nativeAdLayoutId. The activity, view and id are stored in fields first because
     * onAdLoaded and loadGoogleNative read the fields, not the arguments.
     */
    public void loadFbNativeAd(final Activity parent, final View view, final int adContainerId,
                               int frameContainerId, int errorLayoutId) {
        nativeActivity = parent;
        nativeParentView = view;
        nativeViewId = adContainerId;
        // This replaces any earlier nativeAd; a late callback for the earlier ad is then dropped
        // by the identity check in onAdLoaded.
        nativeAd = new NativeAd(parent, OfflineFragment.fbNativePlacementId);

        // Create a listener to receive native ad events.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("TAG:", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // loadGoogleNative takes its context from nativeActivity, which was assigned at
                // the top of this method, and its unit id from nativeUnitId.
                loadGoogleNative(AdManager.this, parent, view, adContainerId, frameContainerId, errorLayoutId);
                Log.e("TAG:", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This drops callbacks for any ad other than the current nativeAd, such as one
                // from an earlier call that was replaced before it loaded.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Unregister last ad
                nativeAd.unregisterView();

                // The layout is found through the stored view and id. The root is inflated against
                // nativeAdLayout without attaching and then added by addView, so each successful
                // load appends one more native_layout instead of replacing the last.
                nativeAdLayout = nativeParentView.findViewById(nativeViewId);
                LayoutInflater inflater = LayoutInflater.from(nativeActivity);
                nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_layout, nativeAdLayout, false);
                nativeAdLayout.addView(nativeAdContainer);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = nativeAdContainer.findViewById(R.id.ad_choices_container);
                // AdOptionsView is built from nativeAd and the layout, and it is placed first in
                // ad_choices_container after that container is emptied, so only this icon remains
                // there.
                AdOptionsView adOptionsView = new AdOptionsView(nativeActivity, nativeAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                com.facebook.ads.MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space in the layout when there is no call to
                // action; its text is still set either way.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title and the call-to-action button go into the clickable list; the
                // media and icon views are passed to registerViewForInteraction as separate
                // arguments.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registration uses the inflated container as the ad view and runs after every
                // text has been set.
                nativeAd.registerViewForInteraction(
                        nativeAdContainer,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // A native ad was clicked
                Log.d("TAG:", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("TAG:", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }


    /**
     * Loads a native ad through the d.e.b.a.a loader with unifiedUnitId and renders it into the
     * LinearLayout at viewContainerId, replacing whatever that layout held. A failure with the
     * primary id retries with nativeAdUnitIdBackup; any later failure loads a Facebook native ad
     * with NativeAdLoadListener. adContainerId is only stored in unifiedViewId, while rendering
     * uses viewContainerId.
     */
    public void loadUnifiedNativeAd(final Activity parent, final View view, final int adContainerId,
                                    final int viewContainerId, final int errorLayoutId) {
        unifiedActivity = parent;
        unifiedParentView = view;
        unifiedViewId = adContainerId;

        // The id is read once per call, so the retry, which switches the field before calling
        // again, builds its loader with the backup id.
        String adUnit = unifiedUnitId;

        d.e.b.a.a.o.f(parent, "context cannot be null");

        on clientFactory = qn.a.c;
        x10 adapterCreator = new x10();
        ho adLoaderBuilder = (ho) new ln(clientFactory, parent, adUnit, adapterCreator).d(parent, false);

        try {
            adLoaderBuilder.Z2(new d50(new d.e.b.a.a.c0.b_2.c_2() {
                @Override
                public void a(d.e.b.a.a.c0.b_2 nativeAd) {
                    // Destroy the previously shown ad
                    d.e.b.a.a.c0.b_2 prevAd = previousUnifiedAd;
                    // previousUnifiedAd holds the last ad this callback received. h0 is called on
                    // its c50 form before the new ad takes its place; a RemoteException there is
                    // logged, and rendering still continues.
                    if (prevAd != null) {
                        c50 prevAdImpl = (c50) prevAd;
                        try {
                            prevAdImpl.a.h0();
                        } catch (RemoteException e) {
                            d.e.b.a.b.l.d_2.Y1("", e);
                        }
                    }
                    previousUnifiedAd = nativeAd;

                    // The container is looked up on the stored parent view when the ad arrives,
                    // using the viewContainerId captured from the arguments.
                    LinearLayout unifiedAdLayout = unifiedParentView.findViewById(viewContainerId);
                    LayoutInflater laInflater = unifiedActivity.getLayoutInflater();
                    // ad_unified must have a NativeAdView root. Its ad_headline, ad_body,
                    // ad_price, ad_store and ad_advertiser views must be TextViews,
                    // ad_call_to_action a Button, ad_app_icon an ImageView and ad_stars a
                    // RatingBar, or the casts below throw.
                    NativeAdView adView = (NativeAdView) laInflater.inflate(R.layout.ad_unified, null);

                    // Locate the view that will hold the media content.

                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    adView.setMediaView(mediaView);

                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    TextView headlineView = (TextView) adView.getHeadlineView();
                    // The ad must be a c50; the headline is read through its field a, and a
                    // RemoteException leaves headline null, so the headline view gets null text.
                    c50 nativeAdImpl = (c50) nativeAd;
                    String headline = null;
                    try {
                        headline = nativeAdImpl.a.b();
                    } catch (RemoteException e) {
                        d.e.b.a.b.l.d_2.Y1("", e);
                    }
                    headlineView.setText(headline);

                    // Each missing asset below is made INVISIBLE so that it keeps its space,
                    // except the icon, which uses GONE and takes no space when absent.
                    if (nativeAd.b() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.b());
                    }

                    if (nativeAd.c() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
                    }

                    // The icon comes from field c of the c50 and that object's drawable b, not
                    // from an accessor on nativeAd.
                    if (nativeAdImpl.c == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                nativeAdImpl.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.d() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.d());
                    }

                    if (nativeAd.f() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(nativeAd.f());
                    }

                    if (nativeAd.e() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(nativeAd.e().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (nativeAd.a() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd runs after every asset view has been assigned and filled.
                    adView.setNativeAd(nativeAd);

                    // removeAllViews leaves one rendered ad in the container, whereas the Facebook
                    // path in loadFbNativeAd appends a new view each time.
                    unifiedAdLayout.removeAllViews();
                    unifiedAdLayout.addView(adView);

                }

            }));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.i2("Failed to add google native ad listener", e);
        }


        try {
            adLoaderBuilder.f1(new km(new d.e.b.a.a.c_2() {
                @Override
                public void c(d.e.b.a.a.m adError) {
                    // This retries once with nativeAdUnitIdBackup, then falls back to Facebook.
                    // Nothing in this class switches unifiedUnitId back, so later loads start from
                    // nativeAdUnitIdBackup.
                    if (unifiedUnitId.equals(OfflineFragment.nativeAdUnitId)) {
                        unifiedUnitId = OfflineFragment.nativeAdUnitIdBackup;
                        loadUnifiedNativeAd(parent, view, adContainerId, viewContainerId, errorLayoutId);
                    } else {
                        // Fall back to a Facebook native ad
                        unifiedActivity = parent;
                        // Before the Facebook load, the three unified fields are reassigned from
                        // the captured arguments; NativeAdLoadListener itself is given only this
                        // manager and errorLayoutId.
                        unifiedParentView = view;
                        unifiedViewId = adContainerId;
                        secondNativeAd = new NativeAd(parent, OfflineFragment.fbNativePlacementId);
                        secondNativeAd.loadAd(
                                secondNativeAd.buildLoadAdConfig()
                                        .withAdListener(new NativeAdLoadListener(AdManager.this, errorLayoutId))
                                        .build());
                    }
                }

                @Override
                public void b() {}

                @Override
                public void e() {}
            }));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.i2("Failed to set AdListener.", e);
        }

        d.e.b.a.a.e_2 adLoader;

        try {
            adLoader = new d.e.b.a.a.e_2(parent, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.Y1("Failed to build AdLoader.", e);
            adLoader =
                    new d.e.b.a.a.e_2(parent, new nq(new oq()), rm.a);
        }

        aq requestBuilder = new aq();
        // Same fixed string as in loadGoogleNative, added to list d before the request is built.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq request = new bq(requestBuilder);
        try {
            adLoader.c.B(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            d.e.b.a.b.l.d_2.Y1("Failed to load ad.", e);
        }

    }


    /**
     * Shows a Facebook interstitial as soon as it loads, with no loading dialog and no fallback to
     * another network. The intent is started on parent when the ad is dismissed; on a load error
     * it is opened through App.instance.openIntent instead, so either outcome leads on to the
     * intent.
     */
    public void loadPlainInterstitial(Activity parent, Intent intent) {

        interstitialPlainAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);
        // Create a listener to receive interstitial ad events.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                App.instance.openIntent(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialPlainAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialPlainAd.loadAd(
                interstitialPlainAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }


    /**
     * The chain is placementKeyInterstitial, then a retry with interstitialAdUnitIdBackup, then
     * loadIntentInterstitial, then dismissAndStart. intent is started when an ad is dismissed or
     * when the chain ends.
     */
    public void loadPlacementAdInterstitial(final Activity parent, final Intent intent) {

        // The dialog is only created while the key still equals interstitialAdUnitId. The retry
        // with interstitialAdUnitIdBackup reuses the dialog already showing, and since nothing in
        // this class resets the key, later calls also reuse whatever loadingDialog holds.
        if (placementKeyInterstitial.equals(OfflineFragment.interstitialAdUnitId)) {
            // The dialog is non-cancelable with a transparent background, so a back press does not
            // close it; only a later dismiss call does.
            loadingDialog = new Dialog(parent, R.style.Custom);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_layout);
            loadingDialog.show();
        }
        // A fresh request object is built for every attempt, the retry included.
        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        // The holder receives this manager, parent and intent; its override a receives the error
        // object and b the loaded object.
        d.e.b.a.a.a0.a_2.a(parent, placementKeyInterstitial, adRequest,
                new ActivityHolder(AdManager.this, parent, intent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderInterstitial = null;
                        // When both configured ids are empty, no retry is made and the Facebook
                        // fallback runs at once.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            loadIntentInterstitial(parent, intent);
                        } else {
                            // The retry reuses parent and intent. Because the key now holds the
                            // backup id, the recursive call skips the dialog block, and a failure
                            // after that goes to loadIntentInterstitial.
                            if (placementKeyInterstitial.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyInterstitial = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdInterstitial(parent, intent);
                            } else {
                                loadIntentInterstitial(parent, intent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        // The loaded object is cast to a_2 and kept in the field, and the dialog
                        // is dismissed before d is called with parent.
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderInterstitial = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderInterstitial.d(parent);
                        }

                        placementLoader.b(new ActivityAdCallbackC(this));
                    }
                });
    }


    /**
     * This is the Facebook fallback for the placementKeyInterstitial chain. loadingDialog must
     * already be set, since both outcomes dismiss it.
     */
    public void loadIntentInterstitial(final Activity parent, final Intent intent) {
        // Each call replaces interstitialIntentAd with a new ad for the Facebook placement id.
        interstitialIntentAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.startActivity(intent);
            }

            // An error ends the chain through dismissAndStart, which dismisses the dialog, starts
            // intent and asks StartApp to show an ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                dismissAndStart(parent, intent);
            }

            // The dialog from the first stage is dismissed here before show, which is why
            // loadingDialog must still hold it.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialIntentAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialIntentAd.loadAd(
                interstitialIntentAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Final step of chains that navigate without finishing parent: it dismisses the shared dialog,
     * starts intent, then calls StartAppAd.showAd on parent. loadingDialog must not be null when
     * this runs.
     */
    public void dismissAndStart(Activity parent, Intent intent) {
        loadingDialog.dismiss();
        parent.startActivity(intent);
        // The StartApp ad is requested after startActivity, still using parent.
        StartAppAd.showAd(parent);
    }

    /**
     * Opens the dialog, then tries a Facebook interstitial. On error it moves to
     * loadPlacementAdStart with placementKeyStart, and that chain ends in dismissAndStart.
     */
    public void showLoadingIntentInterstitial(final Activity parent, final Intent intent) {
        // A new dialog is always opened here, replacing any earlier reference, because this is the
        // first stage of its chain.
        loadingDialog = new Dialog(parent, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.show();

        interstitialStartAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Dismissing the ad starts intent without finishing parent.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.startActivity(intent);
            }

            // An error leaves the dialog showing; loadPlacementAdStart dismisses it when an ad
            // arrives, or through dismissAndStart.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                loadPlacementAdStart(parent, intent);
            }

            // The dialog is dismissed only on this success path; the error path leaves it for the
            // next stage.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialStartAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialStartAd.loadAd(
                interstitialStartAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Opens the dialog, then tries a Facebook interstitial that starts intent and finishes parent
     * when dismissed. On error it moves to loadPlacementAdIntent with placementKeyIntent.
     */
    public void showLoadingIntentFinishInterstitial(final Activity parent, final Intent intent) {
        loadingDialog = new Dialog(parent, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.show();

        // Unlike the sibling methods, the listener is a separate class,
        // InterstitialIntentListener, given this manager, parent and intent.
        interstitialIntentFinishAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        interstitialIntentFinishAd.loadAd(
                interstitialIntentFinishAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialIntentListener(this, parent, intent))
                        .build());
    }

    /**
     * Second stage after showLoadingIntentInterstitial. No dialog is created here, so the one
     * opened there must still be in loadingDialog. It tries placementKeyStart, switches to the
     * backup id and tries again, and otherwise ends with dismissAndStart. Because the key stays
     * switched, a later run of this chain goes straight to dismissAndStart on its first failure.
     */
    public void loadPlacementAdStart(final Activity parent, final Intent intent) {


        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyStart, adRequest,
                new PlainHolder(AdManager.this, parent, intent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderStart = null;
                        // Both ids empty: no retry, straight to dismissAndStart.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            dismissAndStart(parent, intent);
                        } else {
                            if (placementKeyStart.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyStart = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdStart(parent, intent);
                            } else {
                                dismissAndStart(parent, intent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        // The loaded object is stored before use, and the dialog is dismissed
                        // before d is called with parent.
                        placementLoaderStart = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderStart.d(parent);
                        }
                        placementLoader.b(new IntentAdCallbackB(this));
                    }
                });
    }


    /**
     * Same as loadIntentInterstitial, but the calling activity is finished after intent starts.
     * This is the fallback for the placementKeyIntentWithDialog chain.
     */
    public void loadIntentInterstitialTwo(final Activity parent, final Intent intent) {
        // A new ad is created on each call. Dismissing it starts intent and then finishes parent,
        // and an error goes to dismissStartAndFinish.
        interstitialIntentAdTwo = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.startActivity(intent);
                // parent is finished right after intent starts, so backing out of the new screen
                // does not return to it.
                parent.finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                dismissStartAndFinish(parent, intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialIntentAdTwo.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialIntentAdTwo.loadAd(
                interstitialIntentAdTwo.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * The chain is placementKeyIntent, a retry with interstitialAdUnitIdBackup, then
     * dismissStartAndFinish. No dialog is created here, so loadingDialog must already be set.
     */
    public void loadPlacementAdIntent(final Activity parent, final Intent intent) {

        // A fresh request object is built for every attempt; IntentHolder receives this manager,
        // parent and intent.
        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyIntent, adRequest,
                new IntentHolder(AdManager.this, parent, intent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderIntent = null;
                        // Both ids empty: no retry, straight to dismissStartAndFinish.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            dismissStartAndFinish(parent, intent);
                        } else {
                            // A failure with the primary key switches to the backup and calls
                            // again. Any later failure, including the first failure of a later run
                            // once the key has switched, ends with dismissStartAndFinish.
                            if (placementKeyIntent.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyIntent = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdIntent(parent, intent);
                            } else {
                                dismissStartAndFinish(parent, intent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderIntent = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderIntent.d(parent);
                        }

                        placementLoader.b(new ActivityAdCallback(this));
                    }
                });
    }

    /**
     * The chain is placementKeyIntentWithDialog with a dialog on the first attempt, then a retry,
     * then loadIntentInterstitialTwo, then dismissStartAndFinish.
     */
    public void loadPlacementAdIntentWithDialog(final Activity parent, final Intent intent) {

        // The dialog is created only while the key holds the primary id, so the retry with the
        // backup reuses the dialog already shown. Once the key has switched, a later call shows no
        // new dialog, and its success and fallback paths dismiss whatever loadingDialog holds from
        // before.
        if (placementKeyIntentWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            loadingDialog = new Dialog(parent, R.style.Custom);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_layout);
            loadingDialog.show();
        }

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyIntentWithDialog, adRequest,
                new IntentHolderB(AdManager.this, parent, intent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderIntentWithDialog = null;
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            // Both ids empty: the Facebook fallback loadIntentInterstitialTwo runs
                            // with no retry.
                            loadIntentInterstitialTwo(parent, intent);
                        } else {
                            if (placementKeyIntentWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyIntentWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdIntentWithDialog(parent, intent);
                            } else {
                                loadIntentInterstitialTwo(parent, intent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderIntentWithDialog = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderIntentWithDialog.d(parent);
                        }

                        placementLoader.b(new IntentAdCallback(this));
                    }
                });
    }

    /**
     * End of the finishing chains: it dismisses the shared dialog, starts intent, finishes parent,
     * then asks StartApp to show an ad on parent after finish has been called.
     */
    public void dismissStartAndFinish(Activity parent, Intent intent) {
        loadingDialog.dismiss();
        parent.startActivity(intent);
        parent.finish();
        StartAppAd.showAd(parent);
    }

    /**
     * Opens the dialog, then tries a Facebook interstitial that finishes parent when dismissed. On
     * error it moves to loadPlacementAdFinish with placementKeyFinish.
     */
    public void showLoadingFinishInterstitial(final Activity parent) {
        // A fresh dialog is opened for the first stage; the Facebook ad dismisses it before
        // showing, while the error path leaves it for loadPlacementAdFinish.
        loadingDialog = new Dialog(parent, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.show();

        interstitialFinishAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Dismissing the ad only finishes parent; no intent is involved in this chain.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                loadPlacementAdFinish(parent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialFinishAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialFinishAd.loadAd(
                interstitialFinishAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * This is the Facebook fallback for the placementKeyFinishWithDialog chain. It finishes parent
     * when the ad is dismissed, or through dismissAndFinish on error.
     */
    public void loadFinishInterstitialTwo(final Activity parent) {
        // Replaced on every call. A successful load dismisses the dialog and shows the ad;
        // dismissing the ad finishes parent.
        interstitialFinishAdTwo = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                parent.finish();
            }

            // An error ends the chain through dismissAndFinish.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                dismissAndFinish(parent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialFinishAdTwo.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialFinishAdTwo.loadAd(
                interstitialFinishAdTwo.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Second stage after showLoadingFinishInterstitial, with no dialog of its own. It tries
     * placementKeyFinish, switches to the backup id and tries again, then ends with
     * dismissAndFinish. DismissHolder receives only this manager and parent, because no intent is
     * involved.
     */
    public void loadPlacementAdFinish(final Activity parent) {

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyFinish, adRequest,
                new DismissHolder(AdManager.this, parent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderFinish = null;
                        // Both ids empty: no retry, straight to dismissAndFinish.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            dismissAndFinish(parent);
                        } else {
                            if (placementKeyFinish.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyFinish = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdFinish(parent);
                            } else {
                                dismissAndFinish(parent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderFinish = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderFinish.d(parent);
                        }
                        placementLoader.b(new ExitAdCallback(this));
                    }
                });
    }

    /**
     * The chain is placementKeyFinishWithDialog with a dialog on the first attempt, then a retry,
     * then loadFinishInterstitialTwo.
     */
    public void loadPlacementAdFinishWithDialog(final Activity parent) {

        // The dialog is created only while the key holds the primary id; the retry and any later
        // call after the switch reuse whatever loadingDialog already holds.
        if (placementKeyFinishWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            Log.e("cccc", "aaaa");
            loadingDialog = new Dialog(parent, R.style.Custom);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_layout);
            loadingDialog.show();
        }

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyFinishWithDialog, adRequest,
                new FinishHolder(AdManager.this, parent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderFinishWithDialog = null;
                        // Both ids empty: the Facebook fallback loadFinishInterstitialTwo runs
                        // with no retry.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            loadFinishInterstitialTwo(parent);
                        } else {
                            if (placementKeyFinishWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyFinishWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdFinishWithDialog(parent);
                            } else {
                                loadFinishInterstitialTwo(parent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        // The loaded object is stored, and the dialog is dismissed before d is
                        // called with parent.
                        placementLoaderFinishWithDialog = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderFinishWithDialog.d(parent);
                        }
                        placementLoader.b(new ExitAdCallbackB(this));
                    }
                });
    }

    /**
     * Ends the finish chains: it dismisses the dialog, finishes parent, then shows a StartApp ad
     * with parent. loadingDialog must not be null.
     */
    public void dismissAndFinish(Activity parent) {
        loadingDialog.dismiss();
        parent.finish();
        StartAppAd.showAd(parent);
    }

    /**
     * Facebook fallback of loadPlacementAdDismissWithDialog. It never navigates: dismissing the ad
     * does nothing, and an error goes to showStartAppAd. Both the load and error paths dismiss
     * loadingDialog, so it must hold a dialog.
     */
    public void loadDismissInterstitial(final Activity parent) {

        interstitialDismissAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                showStartAppAd(parent);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialDismissAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialDismissAd.loadAd(
                interstitialDismissAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    /**
     * Reached from loadDialogInterstitial on a Facebook error, so it relies on that method's
     * dialog. It tries placementKeyNoDialog, switches to the backup id and tries again, and
     * otherwise ends with showStartAppAd. No outcome here starts or finishes an activity.
     */
    public void loadPlacementAdNoDialog(final Activity parent) {


        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyNoDialog, adRequest,
                new StartHolder(AdManager.this, parent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderNoDialog = null;
                        // Both ids empty: no retry, straight to showStartAppAd.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            showStartAppAd(parent);
                        } else {
                            if (placementKeyNoDialog.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyNoDialog = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdNoDialog(parent);
                            } else {
                                showStartAppAd(parent);
                            }

                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderNoDialog = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderNoDialog.d(parent);
                        }

                        placementLoader.b(new AdCloseCallback(this));
                    }
                });
    }

    /**
     * The chain is placementKeyDismissWithDialog with a dialog on the first attempt, then a retry,
     * then loadDismissInterstitial.
     */
    public void loadPlacementAdDismissWithDialog(final Activity parent) {

        // Dialog only while the key holds the primary id. The fallback of this chain ends in
        // showStartAppAd, and no step of it starts or finishes an activity.
        if (placementKeyDismissWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            loadingDialog = new Dialog(parent, R.style.Custom);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_layout);
            loadingDialog.show();
        }

        d.e.b.a.a.f_2 adRequest = new d.e.b.a.a.f_2(new d.e.b.a.a.f_2.a_2());

        d.e.b.a.a.a0.a_2.a(parent, placementKeyDismissWithDialog, adRequest,
                new InterstitialHolder(AdManager.this, parent) {
                    @Override
                    public void a(d.e.b.a.a.m adError) {
                        Log.i("TAG:", adError.b);
                        placementLoaderDismissWithDialog = null;
                        // Both ids empty: loadDismissInterstitial runs with no retry.
                        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
                            loadDismissInterstitial(parent);
                        } else {
                            if (placementKeyDismissWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
                                placementKeyDismissWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
                                loadPlacementAdDismissWithDialog(parent);
                            } else {
                                loadDismissInterstitial(parent);
                            }
                        }
                    }

                    @Override
                    public void b(Object loadedAd) {
                        d.e.b.a.a.a0.a_2 placementLoader = (d.e.b.a.a.a0.a_2) loadedAd;
                        placementLoaderDismissWithDialog = placementLoader;
                        if (placementLoader != null) {
                            loadingDialog.dismiss();
                            // Invoke the show method on ad object and pass activity context
                            placementLoaderDismissWithDialog.d(parent);
                        }

                        placementLoader.b(new AdCloseCallbackB(this));
                    }
                });
    }

    /**
     * Opens the dialog, then tries a Facebook interstitial. On error it moves to
     * loadPlacementAdNoDialog with placementKeyNoDialog. No navigation follows either way.
     */
    public void loadDialogInterstitial(final Activity parent) {
        // A fresh dialog is opened on every call and replaces any earlier reference in
        // loadingDialog.
        loadingDialog = new Dialog(parent, R.style.Custom);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.show();

        interstitialDialogAd = new InterstitialAd(parent, OfflineFragment.fbInterstitialPlacementId);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Nothing happens on dismissal; the user stays on parent.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            // An error leaves the dialog open for loadPlacementAdNoDialog, which dismisses it when
            // an ad arrives or through showStartAppAd.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                loadPlacementAdNoDialog(parent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                loadingDialog.dismiss();
                interstitialDialogAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialDialogAd.loadAd(
                interstitialDialogAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Ending for the chains that do not navigate: it dismisses the shared dialog and shows a
     * StartApp ad on parent. loadingDialog must not be null.
     */
    public void showStartAppAd(Activity parent) {
        loadingDialog.dismiss();
        StartAppAd.showAd(parent);
    }
}
