package ads.host;

// Google Finish Interstitial On Close and Error Listener
public class ExitAdCallbackB extends d.e.b.a.a.l {
    public final FinishHolder parentRef;

    public ExitAdCallbackB(FinishHolder parent) {
        parentRef = parent;
    }

    @Override
    public void a() {
        // Clears placementLoaderFinishWithDialog, then finishes the activity this holder refers to.
        parentRef.adManager.placementLoaderFinishWithDialog = null;
        parentRef.activity.finish();
    }

    /**
     * With both unit ids empty, falls back to loadFinishInterstitialTwo. A failure on the primary
     * id swaps placementKeyFinishWithDialog to the backup and reloads; a failure on any other key
     * ends in loadFinishInterstitialTwo.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderFinishWithDialog = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.loadFinishInterstitialTwo(parentRef.activity);
        } else if (parentRef.adManager.placementKeyFinishWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyFinishWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdFinishWithDialog(parentRef.activity);
        } else {
            parentRef.adManager.loadFinishInterstitialTwo(parentRef.activity);
        }
    }

    @Override
    public void c() {
    }
}
