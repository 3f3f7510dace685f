/*
 * On click, opens OfflineFragment.webButton8Url in a custom tab from the stored activity, reading
 * the URL at click time; setupWebRows attaches it to webbtn8.
 */
package ads.host;

import android.app.Activity;
import android.view.View;

import app.webrow.WebRowHelper;

public class HelpLinkListener implements View.OnClickListener {
    public final Activity activity;

    public HelpLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebRowHelper.openInCustomTab(OfflineFragment.webButton8Url, activity);
    }
}
