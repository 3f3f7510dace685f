// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt): d shows it, reporting
// shown then dismissed to the full-screen callback set with b.
package d.e.b.a.a.a0;

import android.app.Activity;
import android.content.Context;

import d.e.b.a.a.f_2;
import d.e.b.a.a.l;
import d.e.b.a.a.m;
import d.e.b.a.a.o;
import d.e.b.a.e.a.rb0;

public class a_2 {
    public l callback;

    public static void a(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        final boolean filled = o.fill;
        rb0.a.post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loadCallback.b(new a_2());
                } else {
                    loadCallback.a(m.noFill());
                }
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    // The callback is read when the show is reported, as it may be set after this call
    public void d(Activity activity) {
        // Draws nothing and ignores the activity; shown and dismissed arrive back to back.
        rb0.a.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
