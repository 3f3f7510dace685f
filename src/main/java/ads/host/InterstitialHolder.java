/*
 * Abstract holder keeping the manager and activity in final fields for subclasses; unlike
 * ActivityHolder it carries no intent.
 */
package ads.host;

import android.app.Activity;

// The placement chain's load callback, holding what its full-screen callback needs
public abstract class InterstitialHolder extends d.e.b.a.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;

    public InterstitialHolder(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }
}
