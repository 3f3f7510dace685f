/*
 * Lets the user turn a background-image option on or off and pick an image for it, keeping both in
 * the "screenwallpaper" preferences. onCreate reads ad settings from static OfflineFragment
 * fields, loads banner and native ads, opens prefs and wires the switch and the picker row; prefs
 * must be set there before onActivityResult or onResume use it. A pick opens a chooser with
 * request code 101, and onActivityResult decodes the chosen image, fits it to the screen if it is
 * larger, writes it to bg.png in the app's files directory and sets flags in prefs. onResume
 * re-syncs the switch from the stored "enableimage" value.
 */
package com.dralebex.lightning;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import c.b.c.j;

import ads.host.AdManager;
import ads.host.OfflineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class anjsoft_SetBackgroundActivity extends j {
    public RelativeLayout selectBgLayout;
    public SwitchCompat imageSwitch;
    public SharedPreferences prefs;
    /**
     * Ad settings copied from OfflineFragment in onCreate; "1" in adsEnabled turns ad calls on,
     * imageAction picks the call made on a switch toggle and backAction the one made on back.
     */
    public String adsEnabled,imageAction,backAction;



    /**
     * Adds the bits to the window flags with OR or removes them with AND of their complement, then
     * hands the LayoutParams back through setAttributes, without which the change is not applied.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File file;
        Bitmap bitmap,bgBtm;



        // 101 matches the request code used by the picker row in onCreate; a cancelled pick, where
        // resultCode is not RESULT_OK, does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data==null)
                return;
            Uri selectedFileUri = data.getData();
            // Every successful pick overwrites the same bg.png in the app's private files
            // directory.
            file = new File(getFilesDir().toString()+File.separator+ "bg.png");

            bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(selectedFileUri)) {
                // Get the bitmap
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // the picked content could not be opened or decoded
            if (bitmap == null)
                return;
            Point size = new Point();
            // getRealSize gives the full display size without subtracting system decorations,
            // which matches content laid out behind the status bar.
            getWindowManager().getDefaultDisplay().getRealSize(size);
            int width  = size.x;
            int height = size.y;

            // Only an image wider or taller than the screen is replaced, by ThumbnailUtils, with a
            // centered bitmap of exactly width by height; e.g. a 4000x3000 photo on a 1080x2340
            // screen becomes 1080x2340, while an 800x600 image is kept as decoded.
            if(width<bitmap.getWidth()||height<bitmap.getHeight()){
                bgBtm=ThumbnailUtils.extractThumbnail(bitmap, width, height);
            }else {
                bgBtm=bitmap;
            }


            try {
                // Save the bitmap to the file as PNG
                OutputStream os = new FileOutputStream(file);
                // A failed compress closes the stream and throws, so the catch below returns
                // before the "screenwallpaper" flag is set.
                if (!bgBtm.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    os.close();
                    throw new IOException("bg.png not written");
                }
                // "newimage" goes into the same "screenwallpaper" file that prefs points to,
                // through a second handle; it is set before close, so a failing close still leaves
                // it true while skipping the flag below.
                SharedPreferences new_prefs=getSharedPreferences("screenwallpaper", MODE_PRIVATE);
                new_prefs.edit().putBoolean("newimage",true).apply();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }


            // Set once the picked image is written.
            prefs.edit().putBoolean("com.anjsoft.light.edge.screenwallpaper",true).apply();
        }
    }




    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        // finish() is called directly only when ads are off or backAction is neither "1" nor "2";
        // for those two values the AdManager call is made instead.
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
        setContentView(R.layout.anjsoft_activity_set_background);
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

        adsEnabled= OfflineFragment.setBackgroundAdsEnabled;
        imageAction=OfflineFragment.setBackgroundSwitchAdType;
        String bannerads=OfflineFragment.setBackgroundBannerType;
        String nativeads=OfflineFragment.setBackgroundNativeType;
        backAction=OfflineFragment.setBackgroundBackAdType;
        // Each ad slot is filled only when its type is "1" or "2", each value choosing its own
        // loader with the content root view and the layout's container ids; any other value leaves
        // that slot empty.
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
        prefs = getSharedPreferences("screenwallpaper", MODE_PRIVATE);
        imageSwitch = findViewById(R.id.switchImage);
        selectBgLayout = findViewById(R.id.layout_selectbg);
        // The stored state is applied before the listener is attached, so loading it neither
        // triggers an ad call nor writes back.
        imageSwitch.setChecked(prefs.getBoolean("enableimage",false));
        imageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every toggle, in either direction, makes the ad call chosen by imageAction
                // before the new state is saved.
                if(adsEnabled.equals("1")){
                    AdManager adManager = new AdManager();
                    if(imageAction.equals("1")){
                        adManager.loadDialogInterstitial(anjsoft_SetBackgroundActivity.this);
                    }else if(imageAction.equals("2")){
                        adManager.loadPlacementAdDismissWithDialog(anjsoft_SetBackgroundActivity.this);
                    }
                }
                if(!isChecked) {

                    prefs.edit().putBoolean("enableimage", false).apply();
                }else{

                    prefs.edit().putBoolean("enableimage", true).apply();
                }
            }
        });

        selectBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,"Select image"), 101);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads "enableimage" each time the screen returns; setChecked fires the listener
        // above, with its ad call and write, only when the stored value differs from the switch's
        // current state.
        imageSwitch.setChecked(prefs.getBoolean("enableimage",false));
    }
}
