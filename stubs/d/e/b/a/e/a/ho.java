// Stand-in for Google Mobile Ads' AdLoader builder (an ad service, not rebuilt): Z2 takes the
// loaded-listener, f1 the AdListener, b builds the loader.
package d.e.b.a.e.a;

import android.os.RemoteException;

public class ho extends oq {
    public void Z2(d50 listener) throws RemoteException {
        loaded = listener;
    }

    public void f1(km listener) throws RemoteException {
        failed = listener;
    }

    public nq b() throws RemoteException {
        return new nq(this);
    }
}
