// Stand-in for Google Mobile Ads' wrapper of an AdListener (an ad service, not rebuilt).
package d.e.b.a.e.a;

import d.e.b.a.a.c_2;

public class km {
    public final c_2 a;

    public km(c_2 listener) {
        a = listener;
    }
}
