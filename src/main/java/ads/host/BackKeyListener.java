package ads.host;

import android.content.DialogInterface;
import android.view.KeyEvent;

// No-internet dialog On Key Listener: the back key dismisses the dialog and finishes the activity
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final OfflineFragment host;

    public BackKeyListener(OfflineFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // Any event carrying KEYCODE_BACK closes the dialog and finishes whatever
        // host.getActivity() returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            host.noInternetDialog.dismiss();
            host.getActivity().finish();
            return true;
        }
        // Other keys go on to the dialog, so its buttons and the volume keys still work.
        return false;
    }
}
