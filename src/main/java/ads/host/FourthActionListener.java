/*
 * Click listener that hands OfflineFragment.webButton4Url and the stored activity to
 * WebRowHelper.openInCustomTab; the static URL is read on each click, so later changes apply.
 */
package ads.host;

import android.app.Activity;
import android.view.View;

import app.webrow.WebRowHelper;

public class FourthActionListener implements View.OnClickListener {
    public final Activity activity;

    public FourthActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebRowHelper.openInCustomTab(OfflineFragment.webButton4Url, activity);
    }
}
