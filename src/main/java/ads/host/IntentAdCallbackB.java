package ads.host;

// Google Plain On Close and Error Listener
public class IntentAdCallbackB extends d.e.b.a.a.l {
    public final PlainHolder parentRef;

    public IntentAdCallbackB(PlainHolder parent) {
        parentRef = parent;
    }

    /**
     * Starts the held intent without finishing, so the current activity stays on the back stack.
     */
    @Override
    public void a() {
        parentRef.adManager.placementLoaderStart = null;
        parentRef.activity.startActivity(parentRef.intent);
    }

    /**
     * With both unit ids empty, calls dismissAndStart. A failure on the primary id swaps
     * placementKeyStart to the backup and reloads; any other key ends in dismissAndStart.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderStart = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.dismissAndStart(parentRef.activity, parentRef.intent);
        } else if (parentRef.adManager.placementKeyStart.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyStart = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdStart(parentRef.activity, parentRef.intent);
        } else {
            parentRef.adManager.dismissAndStart(parentRef.activity, parentRef.intent);
        }
    }

    @Override
    public void c() {
    }
}
