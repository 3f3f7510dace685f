// Stand-in for AndroidX AppCompatActivity (Google's Maven only), under the obfuscated name the screens extend.
package c.b.c;

import android.app.Activity;

/**
 * Extends plain Activity, so nothing of AppCompatActivity is here: no support action bar, no
 * AppCompat theme and no AppCompat delegate.
 */
public class j extends Activity {
}
