package ads.host;

// Google Activity On Close and Error Listener
public class ActivityAdCallbackC extends d.e.b.a.a.l {
    public final ActivityHolder parentRef;

    public ActivityAdCallbackC(ActivityHolder parent) {
        parentRef = parent;
    }

    /**
     * Starts the held intent without finishing, so the current activity stays on the back stack.
     */
    @Override
    public void a() {
        parentRef.adManager.placementLoaderInterstitial = null;
        parentRef.activity.startActivity(parentRef.intent);
    }

    /**
     * With both unit ids empty, calls loadIntentInterstitial. A failure on the primary id swaps
     * placementKeyInterstitial to the backup and reloads; any other key ends in
     * loadIntentInterstitial.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderInterstitial = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.loadIntentInterstitial(parentRef.activity, parentRef.intent);
        } else if (parentRef.adManager.placementKeyInterstitial.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyInterstitial = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdInterstitial(parentRef.activity, parentRef.intent);
        } else {
            parentRef.adManager.loadIntentInterstitial(parentRef.activity, parentRef.intent);
        }
    }

    @Override
    public void c() {
    }
}
