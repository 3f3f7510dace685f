/*
 * Click listener that hands OfflineFragment.webButton1Url and the stored activity to
 * WebRowHelper.openInCustomTab; the static URL is read on each click, so later changes apply.
 */
package ads.host;

import android.app.Activity;
import android.view.View;

import app.webrow.WebRowHelper;

public class FirstActionListener implements View.OnClickListener {
    public final Activity activity;

    public FirstActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebRowHelper.openInCustomTab(OfflineFragment.webButton1Url, activity);
    }
}
