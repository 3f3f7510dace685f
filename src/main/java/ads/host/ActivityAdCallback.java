package ads.host;

// Google Ad Start Dismiss and Error Listener
public class ActivityAdCallback extends d.e.b.a.a.l {
    public final IntentHolder parentRef;

    public ActivityAdCallback(IntentHolder parent) {
        parentRef = parent;
    }

    /**
     * Clears placementLoaderIntent, starts the held intent, then finishes, so the current activity
     * leaves the back stack.
     */
    @Override
    public void a() {
        parentRef.adManager.placementLoaderIntent = null;
        parentRef.activity.startActivity(parentRef.intent);
        parentRef.activity.finish();
    }

    /**
     * With both unit ids empty, calls dismissStartAndFinish. A failure on the primary id swaps
     * placementKeyIntent to the backup and reloads; any other key ends in dismissStartAndFinish.
     */
    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderIntent = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.dismissStartAndFinish(parentRef.activity, parentRef.intent);
        } else if (parentRef.adManager.placementKeyIntent.equals(OfflineFragment.interstitialAdUnitId)) {
            parentRef.adManager.placementKeyIntent = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdIntent(parentRef.activity, parentRef.intent);
        } else {
            parentRef.adManager.dismissStartAndFinish(parentRef.activity, parentRef.intent);
        }
    }

    @Override
    public void c() {
    }
}
