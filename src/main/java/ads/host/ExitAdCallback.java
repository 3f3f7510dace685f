package ads.host;

// Google Exit Interstitial On Close and Error Listener
public class ExitAdCallback extends d.e.b.a.a.l {
    public final DismissHolder parentRef;

    public ExitAdCallback(DismissHolder parent) {
        parentRef = parent;
    }

    @Override
    public void a() {
        // Clears placementLoaderFinish, then finishes the activity this holder refers to.
        parentRef.adManager.placementLoaderFinish = null;
        parentRef.activity.finish();
    }

    /**
     * With both unit ids empty, calls dismissAndFinish. A failure on the primary id swaps
     * placementKeyFinish to the backup and reloads; a failure on any other key ends in
     * dismissAndFinish.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderFinish = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.dismissAndFinish(parentRef.activity);
        } else if (parentRef.adManager.placementKeyFinish.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyFinish = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdFinish(parentRef.activity);
        } else {
            parentRef.adManager.dismissAndFinish(parentRef.activity);
        }
    }

    @Override
    public void c() {
    }
}
