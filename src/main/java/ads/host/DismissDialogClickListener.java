package ads.host;

import android.view.View;

// No-internet dialog OnClick Listener: dismisses the dialog and checks the connection again
public class DismissDialogClickListener implements View.OnClickListener {
    public final OfflineFragment host;

    public DismissDialogClickListener(OfflineFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // host.noInternetDialog must be non-null when this fires; it closes before the recheck
        // runs.
        host.noInternetDialog.dismiss();
        host.checkInternetConnection();
    }
}
