/*
 * On click, opens OfflineFragment.webButton9Url in a custom tab from the stored activity, reading
 * the URL at click time; setupWebRows attaches it to webbtn9.
 */
package ads.host;

import android.app.Activity;
import android.view.View;

import app.webrow.WebRowHelper;

public class ContactLinkListener implements View.OnClickListener {
    public final Activity activity;

    public ContactLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebRowHelper.openInCustomTab(OfflineFragment.webButton9Url, activity);
    }
}
