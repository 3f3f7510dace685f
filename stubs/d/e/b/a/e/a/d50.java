// Stand-in for Google Mobile Ads' wrapper of a native loaded-listener (an ad service, not rebuilt).
package d.e.b.a.e.a;

import d.e.b.a.a.c0.b_2;

public class d50 {
    public final b_2.c_2 a;

    public d50(b_2.c_2 listener) {
        a = listener;
    }
}
