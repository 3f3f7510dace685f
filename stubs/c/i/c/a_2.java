// Stand-in for AndroidX ContextCompat (Google's Maven only), under its obfuscated name.
package c.i.c;

import android.content.Context;

public class a_2 {
    // The colour of a colour resource
    public static int a(Context context, int id) {
        // Calls Context.getColor on every API level, whereas ContextCompat falls back to
        // Resources.getColor below API 23.
        return context.getColor(id);
    }
}
