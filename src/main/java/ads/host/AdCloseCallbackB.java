package ads.host;

// Google Ad Interstitial On Close and Error Listener
public class AdCloseCallbackB extends d.e.b.a.a.l {
    public final InterstitialHolder parentRef;

    public AdCloseCallbackB(InterstitialHolder parent) {
        parentRef = parent;
    }

    @Override
    public void a() {
        // Drops the finished loader so placementLoaderY holds no stale instance.
        parentRef.adManager.placementLoaderY = null;
    }

    /**
     * With both unit ids empty, falls back to loadDismissInterstitial. A failure on the primary id
     * swaps placementKeyY to the backup and reloads; a failure on any other key ends in
     * loadDismissInterstitial.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderY = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.loadDismissInterstitial(parentRef.activity);
        } else if (parentRef.adManager.placementKeyY.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyY = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdWithDialogK(parentRef.activity);
        } else {
            parentRef.adManager.loadDismissInterstitial(parentRef.activity);
        }
    }

    @Override
    public void c() {
    }
}
