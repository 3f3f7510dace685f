/*
 * Main menu screen. onCreate reads the home-screen ad settings from static fields of
 * OfflineFragment, optionally requests banner and native ads, makes the status bar transparent and
 * wires five tappable layouts. Four of the layouts open app screens and one opens the system
 * live-wallpaper chooser with CornerWallpaperService preselected. Every tap goes through
 * startWithAds, which reads the ad settings stored by onCreate, so onCreate must have run before
 * any click; back presses likewise branch on the stored back ad type.
 */
package com.dralebex.lightning;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import c.b.c.j;

import com.dralebex.lightning.allmain.PrivacyActivity;
import com.dralebex.lightning.service.CornerWallpaperService;

import ads.host.AdManager;
import ads.host.OfflineFragment;

public class anjsoft_HomeActivity extends j {

    /**
     * The four menu entries, looked up in onCreate; each gets a click listener that plays
     * buttonAnim and then navigates through startWithAds.
     */
    public LinearLayout layoutSetPreview, layoutEdgeSetting, layoutBgSetting, layoutSetWallpaper;
    public Animation buttonAnim;


    /**
     * Copied from OfflineFragment in onCreate. Only the string "1" enables ads, and the two type
     * fields select a "1" or "2" branch, with any other value meaning no ad.
     */
    public String adEnabled, launchAdType, backAdType;

    /**
     * Routes every navigation from this screen. With ads enabled and launch type "1" or "2", the
     * intent is handed to the matching AdManager method instead of being started here. In every
     * other case, e.g. adEnabled "0" or launchAdType "3", the activity is started directly.
     */
    public static void startWithAds(anjsoft_HomeActivity home, Intent intent) {
        if (home.adEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (home.launchAdType.equals("1")) {
                adManager.showLoadingIntentInterstitial(home, intent);
            } else if (home.launchAdType.equals("2")) {
                adManager.loadPlacementAdInterstitial(home, intent);
            } else {
                home.startActivity(intent);
            }
        } else {
            home.startActivity(intent);
        }
    }

    /**
     * Sets or clears only the given bits and then writes the params back, because changes to the
     * object from getAttributes are not applied until setAttributes. For example, on=false with
     * FLAG_TRANSLUCENT_STATUS masks out that one bit and keeps all other flags.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Makes the same choice as startWithAds, but for leaving. Type "1" or "2" hands the closing to
     * AdManager; otherwise the activity simply finishes.
     */
    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        if (adEnabled.equals("1")) {
            if (backAdType.equals("1")) {
                adManager.showLoadingFinishInterstitial(this);
            } else if (backAdType.equals("2")) {
                adManager.loadPlacementAdFinishWithDialog(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anjsoft_activity_home);

        // Banner and native types are needed only during onCreate, so they stay locals; the launch
        // and back types are kept in fields for later callbacks.
        adEnabled = OfflineFragment.homeAdsEnabled;
        launchAdType = OfflineFragment.homeLaunchAdType;
        String bannerAdType = OfflineFragment.homeBannerAdType;
        String nativeAdType = OfflineFragment.homeNativeAdType;
        backAdType = OfflineFragment.homeBackAdType;

        if (adEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerAdType.equals("1")) {
                // The content root is passed together with the ids of the banner containers in
                // this layout.
                adManager.loadFbBannerAd(this, this.getWindow().getDecorView().findViewById(
                        android.R.id.content),
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad,
                        R.id.startappbannerlayout);
            } else if (bannerAdType.equals("2")) {
                adManager.loadSecondBannerAd(this,
                        this.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.id.banner_container,
                        R.id.ad_view_container,
                        R.id.admobad,
                        R.id.startappbannerlayout);
            }

            // The native choice is made independently of the banner choice, so both kinds can be
            // requested together.
            if (nativeAdType.equals("1")) {
                adManager.loadFbNativeAd(this,
                        this.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.id.fbnativead_container,
                        R.id.admobnativead_container,
                        R.id.startappnative);
            } else if (nativeAdType.equals("2")) {
                adManager.loadUnifiedNativeAd(this,
                        this.getWindow().getDecorView().findViewById(android.R.id.content),
                        R.id.fbnativead_container,
                        R.id.admobnativead_container,
                        R.id.startappnative);
            }

        }


        // API 19 and 20 get a translucent status bar. From 21 that flag is cleared again and the
        // bar colour is set to transparent instead. From 19 on, the layout flags let content draw
        // behind the status bar.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
            if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP){
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
        }

        if(currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Loaded once here and shared by all four menu entries.
        buttonAnim = AnimationUtils.loadAnimation(this, R.anim.button_push);

        WallpaperManager.getInstance(this);

        layoutSetPreview = findViewById(R.id.layout_setpreview);
        layoutBgSetting = findViewById(R.id.layout_bgsetting);
        layoutEdgeSetting = findViewById(R.id.layout_edgesetting);
        layoutSetWallpaper = findViewById(R.id.layout_setwallpaper);

        layoutSetPreview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(buttonAnim);
                Intent intent = new Intent(anjsoft_HomeActivity.this, anjsoft_SampleActivity.class);
                startWithAds(anjsoft_HomeActivity.this, intent);
            }
        });


        layoutEdgeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(buttonAnim);
                Intent intent = new Intent(anjsoft_HomeActivity.this, anjsoft_SettingActivity.class);
                startWithAds(anjsoft_HomeActivity.this, intent);
            }
        });

        layoutBgSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(buttonAnim);
                Intent intent = new Intent(anjsoft_HomeActivity.this, anjsoft_SetBackgroundActivity.class);
                startWithAds(anjsoft_HomeActivity.this, intent);
            }
        });


        layoutSetWallpaper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(buttonAnim);
                // Opens the system live-wallpaper chooser with this app's CornerWallpaperService
                // preselected; this intent also goes through startWithAds.
                Intent setIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                setIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(anjsoft_HomeActivity.this, CornerWallpaperService.class));
                startWithAds(anjsoft_HomeActivity.this, setIntent);

            }
        });


        // The privacy entry navigates without playing the button animation.
        LinearLayout privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(anjsoft_HomeActivity.this, PrivacyActivity.class);
                startWithAds(anjsoft_HomeActivity.this, intent);
            }
        });



    }



}
