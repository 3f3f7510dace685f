package ads.host;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

// Google Banner Fallback Listener
public class AdFallbackListener extends d.e.b.a.a.c_2 {
    public final AdManager owner;
    public final Activity activity;
    public final View view;
    public final int containerId;
    public final int nativeAdLayoutId;
    public final int fallbackId;

    public AdFallbackListener(final AdManager adManager, Activity activity, View view, int containerId, int nativeAdLayoutId, int fallbackId) {
        owner = adManager;
        this.activity = activity;
        this.view = view;
        this.containerId = containerId;
        this.nativeAdLayoutId = nativeAdLayoutId;
        this.fallbackId = fallbackId;
    }

    /**
     * The first failure on the primary native unit swaps owner.nativeUnitId to the backup and
     * reloads with the same arguments. A failure on any other unit reveals the fallback layout,
     * looked up in owner.nativeParentView rather than the view passed in.
     */
    @Override
    public void c(d.e.b.a.a.m loadError) {
        // Code to be executed when an ad request fails.
        Log.e("ghgh", "no");
        if(owner.nativeUnitId.equals(OfflineFragment.nativeAdUnitId)) {
            owner.nativeUnitId = OfflineFragment.nativeAdUnitIdBackup;
            AdManager.loadGoogleNative(owner, activity, view, containerId, nativeAdLayoutId, fallbackId);
        } else {
            final LinearLayout errorLayout = owner.nativeParentView.findViewById(fallbackId);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b() {
        // Code to be executed when an ad opens an overlay
        // that covers the screen.
    }

    @Override
    public void e() {
        // Code to be executed when the user has left the app.
    }
}
