/*
 * Robolectric tests that run AdManager's entry points on a freshly set-up anjsoft_HomeActivity.
 * After draining the main looper, each test checks which activity was started, whether the host is
 * finishing, which container is visible and which ad unit id the manager ended on. Fill flags
 * switch each case between the no-fill and filled paths. Tests call setUp again between cases to
 * start from a new manager and activity.
 */
package ads.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dralebex.lightning.R;
import com.dralebex.lightning.anjsoft_HomeActivity;
import com.dralebex.lightning.anjsoft_SampleActivity;
import com.facebook.ads.Ad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

import d.e.b.a.e.a.c50;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    AdManager manager;
    Activity activity;
    View root;
    Intent target;

    /**
     * Gives every entry method the same shape so assertChain can drive them from a table; entries
     * that take only an activity ignore the intent.
     */
    interface Entry {
        void run(AdManager manager, Activity activity, Intent intent);
    }

    @Before
    public void setUp() {
        TestSettings.reset();
        manager = new AdManager();
        activity = Robolectric.buildActivity(anjsoft_HomeActivity.class).setup().get();
        root = activity.findViewById(android.R.id.content);
        // Every chain that starts an activity is checked against this sample-screen target.
        target = new Intent(activity, anjsoft_SampleActivity.class);
    }

    /**
     * Runs everything posted to the main looper, so queued ad callbacks and dialogs settle before
     * the asserts.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean started() {
        // getNextStartedActivity removes the intent it returns, so a second call checks the next
        // start, not this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(anjsoft_SampleActivity.class.getName());
    }

    // Runs an entry on a fresh activity and manager, with no fill anywhere
    void assertChain(Entry entry, boolean starts, boolean finishes, Function<AdManager, String> key) {
        // Calls setUp itself, so one test can run several chains without state leaking between
        // them.
        setUp();
        entry.run(manager, activity, target);
        idle();
        assertEquals(starts, started());
        assertEquals(finishes, activity.isFinishing());
        // Every chain must close its loading dialog even when nothing fills.
        assertFalse(manager.loadingDialog.isShowing());
        // The id last used must be the backup id, which shows the chain moved past the primary id.
        assertEquals(OfflineFragment.interstitialAdUnitIdBackup, key.apply(manager));
    }

    @Test
    public void everyInterstitialEntryReachesItsEndWithNoFillAfterTheBackupId() {
        // The two flags are "starts" and "finishes": intent entries start the target, finish
        // entries close the host, and dialog-only entries do neither.
        assertChain((m, a, i) -> m.showLoadingIntentInterstitial(a, i), true, false, m -> m.placementKeyStart);
        assertChain((m, a, i) -> m.loadPlacementAdInterstitial(a, i), true, false, m -> m.placementKeyInterstitial);
        assertChain((m, a, i) -> m.showLoadingIntentFinishInterstitial(a, i), true, true, m -> m.placementKeyIntent);
        assertChain((m, a, i) -> m.loadPlacementAdIntentWithDialog(a, i), true, true, m -> m.placementKeyIntentWithDialog);
        assertChain((m, a, i) -> m.showLoadingFinishInterstitial(a), false, true, m -> m.placementKeyFinish);
        assertChain((m, a, i) -> m.loadPlacementAdFinishWithDialog(a), false, true, m -> m.placementKeyFinishWithDialog);
        assertChain((m, a, i) -> m.loadDialogInterstitial(a), false, false, m -> m.placementKeyNoDialog);
        assertChain((m, a, i) -> m.loadPlacementAdDismissWithDialog(a), false, false, m -> m.placementKeyDismissWithDialog);
    }

    @Test
    public void plainInterstitialWithNoFillOpensTheIntentFromTheApplication() {
        // This path starts from the application rather than the activity, so the application's
        // shadow records the start, with the FLAG_ACTIVITY_NEW_TASK that App.openIntent adds.
        manager.loadPlainInterstitial(activity, target);
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(anjsoft_SampleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Also used to check a filled banner's container, not only fallbacks.
     */
    void assertFallbackShown(int id) {
        assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
    }

    @Test
    public void bannersAndNativeAdsWithNoFillRevealTheirFallback() {
        // With no fill, the manager ends on the backup banner id and the startappbannerlayout view
        // is shown.
        manager.loadFbBannerAd(activity, root, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
        idle();
        assertFallbackShown(R.id.startappbannerlayout);
        assertEquals(OfflineFragment.bannerAdUnitIdBackup, manager.bannerUnitId);

        setUp();
        manager.loadSecondBannerAd(activity, root, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
        idle();
        assertFallbackShown(R.id.startappbannerlayout);
        assertEquals(OfflineFragment.bannerAdUnitIdBackup, manager.secondBannerUnitId);

        setUp();
        manager.loadFbNativeAd(activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        assertFallbackShown(R.id.startappnative);
        assertEquals(OfflineFragment.nativeAdUnitIdBackup, manager.nativeUnitId);

        setUp();
        manager.loadUnifiedNativeAd(activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        assertFallbackShown(R.id.startappnative);
        assertEquals(OfflineFragment.nativeAdUnitIdBackup, manager.unifiedUnitId);
    }

    @Test
    public void filledInterstitialsShowAndTheirDismissalStartsTheTargetOrFinishes() {
        // Only Ad.Server.fill is set here; with it the target starts and placementLoaderStart is
        // cleared.
        Ad.Server.fill = true;
        manager.showLoadingIntentInterstitial(activity, target);
        idle();
        assertTrue(started());
        assertNull(manager.placementLoaderStart);

        setUp();
        d.e.b.a.a.o.fill = true;
        manager.loadPlacementAdIntentWithDialog(activity, target);
        idle();
        assertTrue(started());
        assertTrue(activity.isFinishing());
        // A fill on the first try leaves the primary id rather than the backup.
        assertEquals(OfflineFragment.interstitialAdUnitId, manager.placementKeyIntentWithDialog);

        setUp();
        d.e.b.a.a.o.fill = true;
        manager.loadPlacementAdFinishWithDialog(activity);
        idle();
        assertFalse(manager.loadingDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filledBannerRevealsItsContainerAndNativeAdsBindTheirHeadline() {
        d.e.b.a.a.o.fill = true;
        manager.loadBannerAd(activity, root, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
        idle();
        assertFallbackShown(R.id.ad_view_container);
        // The fallback view is hidden once a banner fills.
        assertEquals(View.GONE, root.findViewById(R.id.startappbannerlayout).getVisibility());

        setUp();
        d.e.b.a.a.o.fill = true;
        manager.loadSecondBannerAd(activity, root, R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
        idle();
        assertFallbackShown(R.id.ad_view_container);

        // There is no setUp here: the native load follows the banner on the same manager and
        // activity.
        manager.loadUnifiedNativeAd(activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        assertEquals("Test ad", ((TextView) root.findViewById(R.id.ad_headline)).getText().toString());

        // Facebook's native ad fails, so Google's fills through GoogleNativeLoadedListener
        setUp();
        d.e.b.a.a.o.fill = true;
        manager.loadFbNativeAd(activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        View container = root.findViewById(R.id.admobnativead_container);
        assertEquals("Test ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        // A second Google load must release the first ad and leave one view in the container,
        // which GoogleNativeLoadedListener's clear-then-add ensures.
        c50 first = (c50) manager.unifiedAd;
        AdManager.loadGoogleNative(manager, activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        assertTrue(first.a.released);
        assertEquals(1, ((android.view.ViewGroup) container).getChildCount());

        setUp();
        // With Ad.Server.fill, the headline text shows in native_ad_title.
        Ad.Server.fill = true;
        manager.loadFbNativeAd(activity, root, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
        idle();
        assertEquals("Test ad", ((TextView) root.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void fullScreenCallbackErrorRetriesWithTheBackupOnceThenFallsBack() {
        manager.loadingDialog = new Dialog(activity);
        // The holder's own callbacks are empty; only the wrapper's reaction to a show error is
        // under test.
        ActivityAdCallbackC callback = new ActivityAdCallbackC(new ActivityHolder(manager, activity, target) {
            @Override
            public void a(d.e.b.a.a.m adError) {
            }

            @Override
            public void b(Object loadedAd) {
            }
        });
        // The first show failure switches placementKeyInterstitial to the backup id and clears
        // interstitialIntentAd.
        callback.b(new d.e.b.a.a.a_2(0, "show failed"));
        assertEquals(OfflineFragment.interstitialAdUnitIdBackup, manager.placementKeyInterstitial);
        assertNull(manager.interstitialIntentAd);
        idle();

        // Cleared by hand so the assertion below sees what the second failure sets; after the
        // backup fails, the wrapper falls back instead of retrying.
        manager.interstitialIntentAd = null;
        callback.b(new d.e.b.a.a.a_2(0, "show failed"));
        assertNotNull(manager.interstitialIntentAd);

        ExitAdCallback exit = new ExitAdCallback(new DismissHolder(manager, activity) {
            @Override
            public void a(d.e.b.a.a.m adError) {
            }

            @Override
            public void b(Object loadedAd) {
            }
        });
        // The same rule applies to ExitAdCallback: the first failure moves placementKeyFinish to
        // the backup and keeps the host open, and the second finishes it.
        exit.b(new d.e.b.a.a.a_2(0, "show failed"));
        assertEquals(OfflineFragment.interstitialAdUnitIdBackup, manager.placementKeyFinish);
        assertFalse(activity.isFinishing());
        exit.b(new d.e.b.a.a.a_2(0, "show failed"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Applies the qualifiers, then builds a plain Activity so that computeAdSize reads the new
     * screen through manager.activity.
     */
    d.e.b.a.a.g adSize(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        manager.activity = Robolectric.buildActivity(Activity.class).create().get();
        return manager.computeAdSize();
    }

    @Test
    public void computeAdSizeFollowsTheWidthBandsClampedFrom50To90() {
        // Worked cases: 700 dp wide gives 87 on an 800 dp screen but 60 when the screen is 400 dp
        // tall, so height also limits the result; 900 dp hits the ceiling of 90, while 320 dp and
        // 500x300 hit the floor of 50.
        int[][] cases = {
                // width dp, height dp, expected height
                {700, 800, 87}, {640, 800, 81}, {600, 800, 77}, {500, 800, 68}, {320, 800, 50},
                {900, 800, 90}, {700, 400, 60}, {500, 300, 50}};
        for (int[] c : cases) {
            d.e.b.a.a.g size = adSize("w" + c[0] + "dp-h" + c[1] + "dp-mdpi");
            // Width always passes through unchanged; only the height is computed.
            assertEquals(c[0], size.width);
            assertEquals("width " + c[0] + " height " + c[1], c[2], size.height);
        }
    }
}
