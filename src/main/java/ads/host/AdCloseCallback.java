/*
 * Reacts to the d.e.b.a.a.l callbacks for the StartHolder's ad. a() only clears
 * placementLoaderNoDialog, while b() clears it too and then either retries with the backup unit id
 * or falls back to showStartAppAd, using AdManager's placementKeyNoDialog to tell which id failed.
 */
package ads.host;

// Google Ad Start On Close and Error Listener
public class AdCloseCallback extends d.e.b.a.a.l {
    public final StartHolder parentRef;

    public AdCloseCallback(StartHolder parent) {
        parentRef = parent;
    }

    @Override
    public void a() {
        // Drops the finished loader so placementLoaderNoDialog holds no stale instance.
        parentRef.adManager.placementLoaderNoDialog = null;
    }

    @Override
    public void b(d.e.b.a.a.a_2 error) {
        parentRef.adManager.placementLoaderNoDialog = null;
        if (OfflineFragment.interstitialAdUnitId.isEmpty() && OfflineFragment.interstitialAdUnitIdBackup.isEmpty()) {
            parentRef.adManager.showStartAppAd(parentRef.activity);
        } else if (parentRef.adManager.placementKeyNoDialog.equals(OfflineFragment.interstitialAdUnitId)) {
            // Only the primary key triggers this swap and reload; once the key holds the backup, a
            // further b() call reaches the else branch instead.
            parentRef.adManager.placementKeyNoDialog = OfflineFragment.interstitialAdUnitIdBackup;
            parentRef.adManager.loadPlacementAdNoDialog(parentRef.activity);
        } else {
            parentRef.adManager.showStartAppAd(parentRef.activity);
        }
    }

    @Override
    public void c() {
    }
}
