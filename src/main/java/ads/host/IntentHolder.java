/*
 * Abstract holder storing the manager, activity and intent in final fields; it matches
 * ActivityHolder field for field and differs only in its type.
 */
package ads.host;

import android.app.Activity;
import android.content.Intent;

// The placement chain's load callback, holding what its full-screen callback needs
public abstract class IntentHolder extends d.e.b.a.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public IntentHolder(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }
}
