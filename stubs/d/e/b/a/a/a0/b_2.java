// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (an ad service, not rebuilt).
package d.e.b.a.a.a0;

import d.e.b.a.a.m;

public abstract class b_2 {
    // Failed to load
    public abstract void a(m adError);

    // Loaded: the d.e.b.a.a.a0.a_2 interstitial
    public abstract void b(Object loadedAd);
}
