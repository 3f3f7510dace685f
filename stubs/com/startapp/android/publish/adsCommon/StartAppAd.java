// Stand-in for StartApp's StartAppAd (an ad service, not rebuilt): showAd only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }
}
