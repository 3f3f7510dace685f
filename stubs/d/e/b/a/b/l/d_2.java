// Stand-in for Google Mobile Ads' logger (an ad service, not rebuilt), under its obfuscated name.
package d.e.b.a.b.l;

import android.util.Log;

public class d_2 {
    public static void i2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void Y1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
