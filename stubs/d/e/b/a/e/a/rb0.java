// Stand-in for Google Mobile Ads' main-thread handler (an ad service, not rebuilt), under its obfuscated name.
package d.e.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class rb0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
