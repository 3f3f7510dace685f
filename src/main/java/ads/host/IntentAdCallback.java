package ads.host;

// Google Intent Interstitial On Close and Error Listener
public class IntentAdCallback extends d.e.b.a.a.l {
    public final IntentHolderB parentRef;

    public IntentAdCallback(IntentHolderB parent) {
        parentRef = parent;
    }

    /**
     * Clears placementLoaderIntentWithDialog, starts the held intent, then finishes, so the current
     * activity leaves the back stack.
     */
    @Override
    public void a() {
        parentRef.adManager.placementLoaderIntentWithDialog = null;
        parentRef.activity.startActivity(parentRef.intent);
        parentRef.activity.finish();
    }

    /**
     * With both unit ids empty, calls loadIntentInterstitialTwo. A failure on the primary id swaps
     * placementKeyIntentWithDialog to the backup and reloads; any other key ends in
     * loadIntentInterstitialTwo.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderIntentWithDialog = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.loadIntentInterstitialTwo(parentRef.activity, parentRef.intent);
        } else if (parentRef.adManager.placementKeyIntentWithDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyIntentWithDialog = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdIntentWithDialog(parentRef.activity, parentRef.intent);
        } else {
            parentRef.adManager.loadIntentInterstitialTwo(parentRef.activity, parentRef.intent);
        }
    }

    @Override
    public void c() {
    }
}
