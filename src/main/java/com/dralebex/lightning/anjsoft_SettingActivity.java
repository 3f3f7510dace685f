/*
 * Shows and edits display settings kept in the "screenwallpaper" preferences: four colors stored
 * as "color.1" to "color.4", four slider values, a notch switch and two notch sliders. onCreate
 * opens prefs first, then loads each control from its stored value or a default before attaching
 * its listener, so loading never writes back; afterwards every change is saved at once with
 * apply(). Colors are picked in an e_2 dialog configured through a Bundle, and the handler
 * attached to each dialog recolors that swatch's drawable and stores the pick. Ad settings come
 * from static OfflineFragment fields, and the notch switch, each color pick and back may each
 * trigger an ad call.
 */
package com.dralebex.lightning;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import c.b.c.j;

import app.webrow.e_2;
import app.webrow.g;
import ads.host.AdManager;
import ads.host.OfflineFragment;

public class anjsoft_SettingActivity extends j {
    /**
     * Swatch views, their background drawables and the colors loaded for them; color1 to color4
     * keep the values read in onCreate and are not updated by later picks.
     */
    public TextView color1View,color2View,color3View,color4View;
    public GradientDrawable color1Drawable,color2Drawable,color3Drawable,color4Drawable;
    public int color1, color2, color3, color4;
    public SwitchCompat notchSwitch;
    public SharedPreferences prefs;
    public RelativeLayout notchLayout;
    /**
     * Mirrors the notch switch; set from prefs in onCreate and from isChecked on each toggle.
     */
    public boolean notchEnabled;
    /**
     * Starting color for every color dialog, shared by all four swatches: it holds the last color
     * picked on any swatch, or yellow before the first pick, not the color of the swatch being
     * tapped.
     */
    public int currentColor = Color.YELLOW;
    /**
     * Each bind call reassigns these, so after onCreate seekBar holds the Curve_Top bar and
     * notchBar the notch-height bar; the listeners save through their own key argument, not
     * through these fields.
     */
    public SeekBar seekBar, notchBar;
    /**
     * Ad settings copied from OfflineFragment in onCreate; "1" in adsEnabled turns ad calls on,
     * actionAdType picks the call made on a notch toggle or color pick, and backAction the one
     * made on back.
     */
    public String adsEnabled,actionAdType,backAction;

    /**
     * Adds the bits to the window flags with OR or removes them with AND of their complement, then
     * writes the LayoutParams back with setAttributes, without which the change is not applied.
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

    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        // With ads on and backAction "1" or "2" the AdManager call replaces the direct finish();
        // only other values, or ads off, call finish() here.
        if(adsEnabled.equals("1")){
            if(backAction.equals("1")){
                adManager.showLoadingFinishInterstitial(this);
            }else if(backAction.equals("2")){
                adManager.loadPlacementAdFinishWithDialog(this);
            }else {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anjsoft_activity_setting);
        // set status bar translucent enabled
        final int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && currentApiVersion < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // lay out the content behind the status bar
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // clear the translucent flag and make the status bar transparent
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared first because setStatusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        adsEnabled= OfflineFragment.settingAdsEnabled;
        actionAdType=OfflineFragment.settingActionAdType;
        String bannerads=OfflineFragment.settingBannerType;
        String nativeads=OfflineFragment.settingNativeType;
        backAction=OfflineFragment.settingBackAdType;
        // Each ad slot loads only for type "1" or "2", each value choosing its own loader with the
        // content root view and the layout's container ids; other values leave the slot empty.
        if(adsEnabled.equals("1")){
            AdManager adManager = new AdManager();
            if(bannerads.equals("1")){
                adManager.loadFbBannerAd(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.banner_container,R.id.ad_view_container,R.id.admobad,R.id.startappbannerlayout);
            }else if(bannerads.equals("2")){
                adManager.loadSecondBannerAd(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.banner_container,R.id.ad_view_container,R.id.admobad,R.id.startappbannerlayout);
            }

            if(nativeads.equals("1")){
                adManager.loadFbNativeAd(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.fbnativead_container,R.id.admobnativead_container,R.id.startappnative);
            }else if(nativeads.equals("2")){
                adManager.loadUnifiedNativeAd(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.fbnativead_container,R.id.admobnativead_container,R.id.startappnative);
            }

        }
        // prefs must be assigned before the color, slider and notch setup below, all of which read
        // it.
        prefs = getSharedPreferences("screenwallpaper", MODE_PRIVATE);
        notchSwitch = findViewById(R.id.switchNotch);
        notchLayout = findViewById(R.id.notchsetting_layout);

        // background drawables for the color swatches
        color1Drawable = new GradientDrawable();

        // Each swatch gets its own GradientDrawable; this is the same object its color handler
        // later casts back from getBackground() and recolors.
        color2Drawable = new GradientDrawable();

        color3Drawable = new GradientDrawable();

        color4Drawable = new GradientDrawable();

        /***************   first color   **********************/
        color1View = findViewById(R.id.txt_color);
        // Colors are stored as packed ARGB ints; this default, argb(255, 236, 243, 27), packs to
        // 0xFFECF31B, fully opaque.
        color1 = prefs.getInt("color.1", Color.argb(255, 236, 243, 27));
        color1Drawable.setColor(color1);
        color1View.setBackground(color1Drawable);

        /***************   second color   **********************/
        color2View = findViewById(R.id.txt_color1);
        // Same load-and-paint pattern as the first swatch, with its own key and default; the third
        // and fourth follow it too.
        color2 = prefs.getInt("color.2", Color.argb(255, 42, 146, 65));
        color2Drawable.setColor(color2);
        color2View.setBackground(color2Drawable);

        /***************   third color   **********************/
        color3View = findViewById(R.id.txt_color2);
        color3 = prefs.getInt("color.3", Color.argb(255, 180, 6, 183));
        color3Drawable.setColor(color3);
        color3View.setBackground(color3Drawable);


        /***************   fourth color   **********************/
        color4View = findViewById(R.id.txt_color3);
        color4 = prefs.getInt("color.4", Color.argb(255, 38, 36, 122));
        color4Drawable.setColor(color4);
        color4View.setBackground(color4Drawable);

        bindSeekBar(R.id.animation_Speed, "animationspeed");
        bindSeekBar(R.id.ThicknessSize, "thiknesssize");
        bindSeekBar(R.id.Curve_Bottom, "curvebottom");
        bindSeekBar(R.id.Curve_Top, "curvetop");

        bindNotchSeekBar(R.id.seekBarNotchWidth, "notchwidth");
        bindNotchSeekBar(R.id.seekBarNotchHeight, "notchheight");


        // set notch enabled and disabled
        notchEnabled = prefs.getBoolean("enablenotch", false);
        if (notchEnabled) {
            notchSwitch.setChecked(prefs.getBoolean("enablenotch", true));
            notchLayout.setVisibility(View.VISIBLE);

        } else {
            notchSwitch.setChecked(prefs.getBoolean("enablenotch", false));
            notchLayout.setVisibility(View.GONE);
        }

        notchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every toggle makes the ad call chosen by actionAdType, then saves the new state
                // and shows or hides the notch settings to match.
                if(adsEnabled.equals("1")){
                    AdManager adManager = new AdManager();
                    if(actionAdType.equals("1")){
                        adManager.loadDialogInterstitial(anjsoft_SettingActivity.this);
                    }else if(actionAdType.equals("2")){
                        adManager.loadPlacementAdDismissWithDialog(anjsoft_SettingActivity.this);
                    }
                }
                notchEnabled = isChecked;
                if (isChecked) {
                    prefs.edit().putBoolean("enablenotch", notchEnabled).apply();
                    notchLayout.setVisibility(View.VISIBLE);

                } else {
                    prefs.edit().putBoolean("enablenotch", notchEnabled).apply();
                    notchLayout.setVisibility(View.GONE);
                }
            }
        });

        color1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Bundle keys configure the e_2 instance, with preset colors from e_2.a and
                // the shared currentColor as the starting color, so after picking red on the third
                // swatch this dialog also opens on red.
                int[] presets = e_2.a;
                int initialColor = currentColor;
                e_2 dialog = new e_2();
                Bundle args = new Bundle();
                // All four swatches pass id 0; which key is written is fixed by the handler
                // attached to each dialog, not by this id.
                args.putInt("id", 0);
                args.putInt("dialogType", 1);
                args.putInt("color", initialColor);
                args.putIntArray("presets", presets);
                args.putBoolean("alpha", false);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", R.string.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                dialog.setArguments(args);
                // The handler's b override ignores dialogId: it makes the configured ad call,
                // stores the pick in currentColor, recolors this swatch and saves it as "color.1";
                // its a override does nothing.
                dialog.b = new g() {
                    @Override
                    public void b(int dialogId, int selectedColor) {
                        if(adsEnabled.equals("1")){
                            AdManager adManager = new AdManager();
                            if(actionAdType.equals("1")){
                                adManager.loadDialogInterstitial(anjsoft_SettingActivity.this);
                            }else if(actionAdType.equals("2")){
                                adManager.loadPlacementAdDismissWithDialog(anjsoft_SettingActivity.this);
                            }
                        }
                        currentColor = selectedColor;
                        // The cast holds because onCreate set this view's background to
                        // color1Drawable; setColor recolors that same object in place.
                        GradientDrawable drawable = (GradientDrawable) color1View.getBackground();
                        drawable.setColor(currentColor);
                        prefs.edit().putInt("color.1", currentColor).apply();
                    }

                    @Override
                    public void a(int dialogId) {

                    }
                };
                dialog.show(getFragmentManager(), "default_color");
            }
        });

        // Same as the first swatch, except the handler recolors color2View and saves "color.2".
        color2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] presets = e_2.a;
                int initialColor = currentColor;
                e_2 dialog = new e_2();
                Bundle args = new Bundle();
                args.putInt("id", 0);
                args.putInt("dialogType", 1);
                args.putInt("color", initialColor);
                args.putIntArray("presets", presets);
                args.putBoolean("alpha", false);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", R.string.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                dialog.setArguments(args);
                dialog.b = new g() {
                    @Override
                    public void b(int dialogId, int selectedColor) {
                        if(adsEnabled.equals("1")){
                            AdManager adManager = new AdManager();
                            if(actionAdType.equals("1")){
                                adManager.loadDialogInterstitial(anjsoft_SettingActivity.this);
                            }else if(actionAdType.equals("2")){
                                adManager.loadPlacementAdDismissWithDialog(anjsoft_SettingActivity.this);
                            }
                        }
                        currentColor = selectedColor;
                        GradientDrawable drawable = (GradientDrawable) color2View.getBackground();
                        drawable.setColor(currentColor);
                        prefs.edit().putInt("color.2", currentColor).apply();
                    }

                    @Override
                    public void a(int dialogId) {

                    }
                };
                dialog.show(getFragmentManager(), "default_color");
            }
        });
        // Same as the first swatch, except the handler recolors color3View and saves "color.3".
        color3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] presets = e_2.a;
                int initialColor = currentColor;
                e_2 dialog = new e_2();
                Bundle args = new Bundle();
                args.putInt("id", 0);
                args.putInt("dialogType", 1);
                args.putInt("color", initialColor);
                args.putIntArray("presets", presets);
                args.putBoolean("alpha", false);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", R.string.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                dialog.setArguments(args);
                dialog.b = new g() {
                    @Override
                    public void b(int dialogId, int selectedColor) {
                        if(adsEnabled.equals("1")){
                            AdManager adManager = new AdManager();
                            if(actionAdType.equals("1")){
                                adManager.loadDialogInterstitial(anjsoft_SettingActivity.this);
                            }else if(actionAdType.equals("2")){
                                adManager.loadPlacementAdDismissWithDialog(anjsoft_SettingActivity.this);
                            }
                        }
                        currentColor = selectedColor;
                        GradientDrawable drawable = (GradientDrawable) color3View.getBackground();
                        drawable.setColor(currentColor);
                        prefs.edit().putInt("color.3", currentColor).apply();
                    }

                    @Override
                    public void a(int dialogId) {

                    }
                };
                dialog.show(getFragmentManager(), "default_color");


            }
        });

        // Same as the first swatch, except the handler recolors color4View and saves "color.4".
        color4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] presets = e_2.a;
                int initialColor = currentColor;
                e_2 dialog = new e_2();
                Bundle args = new Bundle();
                args.putInt("id", 0);
                args.putInt("dialogType", 1);
                args.putInt("color", initialColor);
                args.putIntArray("presets", presets);
                args.putBoolean("alpha", false);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", R.string.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", 1);
                dialog.setArguments(args);
                dialog.b = new g() {
                    @Override
                    public void b(int dialogId, int selectedColor) {

                        if(adsEnabled.equals("1")){
                            AdManager adManager = new AdManager();
                            if(actionAdType.equals("1")){
                                adManager.loadDialogInterstitial(anjsoft_SettingActivity.this);
                            }else if(actionAdType.equals("2")){
                                adManager.loadPlacementAdDismissWithDialog(anjsoft_SettingActivity.this);
                            }
                        }
                        currentColor = selectedColor;
                        GradientDrawable drawable = (GradientDrawable) color4View.getBackground();
                        drawable.setColor(currentColor);
                        prefs.edit().putInt("color.4", currentColor).apply();
                    }

                    @Override
                    public void a(int dialogId) {

                    }
                };
                dialog.show(getFragmentManager(), "default_color");

            }
        });
    }

    /**
     * Loads a slider from prefs under key with a default chosen by its view id (speed 20,
     * thickness 10, each curve 70; an unlisted id keeps the bar's current progress), then saves
     * every later change under the same key.
     */
    public final void bindSeekBar(int id, final String key) {
        seekBar = findViewById(id);
        switch (id) {
            case R.id.animation_Speed:
                seekBar.setProgress(prefs.getInt(key, 20));

                break;
            case R.id.ThicknessSize:
                seekBar.setProgress(prefs.getInt(key, 10));

                break;
            case R.id.Curve_Bottom:
                seekBar.setProgress(prefs.getInt(key, 70));

                break;
            case R.id.Curve_Top:
                seekBar.setProgress(prefs.getInt(key, 70));

                break;
            default:
        }

        // The listener is attached after setProgress, so loading writes nothing; fromUser is
        // ignored, so any later change, including one made from code, is saved, and each step of a
        // drag triggers its own apply().
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prefs.edit().putInt(key, progress).apply();

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Same load-then-save pattern for the notch sliders: width defaults to 100 and height to 50,
     * and only these two ids point preferences at prefs before it is read.
     */
    public final void bindNotchSeekBar(int id, final String key) {
        notchBar = findViewById(id);
        int defaultValue = 0;
        SharedPreferences preferences = null;
        switch (id) {
            case R.id.seekBarNotchWidth:
                defaultValue = 100;
                preferences = prefs;
                break;
            case R.id.seekBarNotchHeight:
                defaultValue = 50;
                preferences = prefs;
                break;
            default:
                break;
        }
        // setProgress clamps the stored value to the bar's range, e.g. 150 on a bar with max 100
        // shows 100; that clamped value is not written back, since the listener is attached only
        // afterward.
        notchBar.setProgress(preferences.getInt(key, defaultValue));

        notchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change, whether from a drag or from code, is saved under key
                // immediately.
                prefs.edit().putInt(key, progress).apply();
            }

            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Only calls super; unlike the background screen, no control is re-read from prefs when this
     * screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
