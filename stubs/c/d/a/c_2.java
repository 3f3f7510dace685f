// Stand-in for AndroidX Browser's CustomTabsIntent and its Builder (Google's Maven only), under their obfuscated names.
package c.d.a;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class c_2 {
    public final Intent a;

    public c_2(Intent intent) {
        a = intent;
    }

    public static class a_2 {
        public final Intent a = new Intent(Intent.ACTION_VIEW);

        // The session extra, null without a session, marks the intent as a custom tab for the browser
        public a_2(IBinder session) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", session);
            a.putExtras(extras);
        }

        public c_2 a() {
            return new c_2(a);
        }
    }
}
