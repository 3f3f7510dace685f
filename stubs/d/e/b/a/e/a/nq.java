// Stand-in for Google Mobile Ads' native ad loader (an ad service, not rebuilt): B answers its listeners
// on the main looper.
package d.e.b.a.e.a;

import android.os.RemoteException;

import d.e.b.a.a.m;
import d.e.b.a.a.o;

public class nq {
    public final oq state;

    public nq(oq state) {
        this.state = state;
    }

    public void B(bq request) throws RemoteException {
        final boolean filled = o.fill;
        rb0.a.post(new Runnable() {
            @Override
            public void run() {
                if (filled && state.loaded != null) {
                    state.loaded.a.a(new c50());
                } else if (!filled && state.failed != null) {
                    state.failed.a.c(m.noFill());
                }
            }
        });
    }
}
