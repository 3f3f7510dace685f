// Stand-in for Google Mobile Ads' MobileAds and its precondition check (an ad service, not rebuilt), under
// the obfuscated name AdManager uses. Every load answers "no fill" unless a test sets fill.
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.e.a.rb0;

public class o {
    // Set only by a test: loads fill instead of answering "no fill"
    public static boolean fill;

    public static void f(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static void j(Context context, final d.e.b.a.a.y.c_2 listener) {
        // Initialises nothing; the listener gets an empty status on the main looper.
        rb0.a.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new d.e.b.a.a.y.b_2() {
                });
            }
        });
    }
}
