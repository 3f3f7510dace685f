package ads.host;

import android.app.Activity;
import android.view.View;

import app.webrow.WebRowHelper;

public class PrivacyLinkListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads webButton6Url at click time, so a value updated after setup is used.
        WebRowHelper.openInCustomTab(OfflineFragment.webButton6Url, activity);
    }
}
