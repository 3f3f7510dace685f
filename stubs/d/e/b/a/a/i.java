// Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt): a plain view whose load
// answers its listener on the main looper.
package d.e.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

import d.e.b.a.e.a.rb0;

public class i extends FrameLayout {
    public c_2 listener;

    public i(Context context) {
        super(context);
    }

    /**
     * Ignored, like setAdSize; the real AdView refuses to load until both are set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g adSize) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // The listener is read when the answer arrives, as it may be set after the load call
    public void a(f_2 request) {
        final boolean filled = o.fill;
        rb0.a.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.e();
                } else {
                    listener.c(m.noFill());
                }
            }
        });
    }
}
