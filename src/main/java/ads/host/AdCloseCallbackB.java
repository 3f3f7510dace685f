package ads.host;

// Google Ad Interstitial On Close and Error Listener
public class AdCloseCallbackB extends d.e.b.a.a.l {
    public final InterstitialHolder parentRef;

    public AdCloseCallbackB(InterstitialHolder parent) {
        parentRef = parent;
    }

    @Override
    public void a() {
        // Drops the finished loader so placementLoaderDismissWithDialog holds no stale instance.
        parentRef.adManager.placementLoaderDismissWithDialog = null;
    }

    /**
     * With both unit ids empty, falls back to loadDismissInterstitial. A failure on the primary id
     * swaps placementKeyDismissWithDialog to the backup and reloads; a failure on any other key
     * ends in loadDismissInterstitial.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderDismissWithDialog = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.loadDismissInterstitial(parentRef.activity);
        } else if (parentRef.adManager.placementKeyDismissWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyDismissWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdDismissWithDialog(parentRef.activity);
        } else {
            parentRef.adManager.loadDismissInterstitial(parentRef.activity);
        }
    }

    @Override
    public void c() {
    }
}
