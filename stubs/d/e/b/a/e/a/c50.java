// Stand-in for Google Mobile Ads' loaded native ad (an ad service, not rebuilt): a short headline, body
// and call to action; a.h0() releases it, c is its icon (none here).
package d.e.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import d.e.b.a.a.c0.b_2;

public class c50 extends b_2 {
    public final Source a = new Source();
    public final Icon c = null;

    public static class Source {
        public boolean released;

        public String b() throws RemoteException {
            return "Test ad";
        }

        public void h0() throws RemoteException {
            released = true;
        }
    }

    public static class Icon {
        public Drawable b;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return "Test ad body";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }
}
