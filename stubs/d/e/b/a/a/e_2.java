// Stand-in for Google Mobile Ads' AdLoader (an ad service, not rebuilt): a the request converter, b
// the context, c the loader.
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.e.a.nq;
import d.e.b.a.e.a.rm;

public class e_2 {
    public final rm a;
    public final Context b;
    public final nq c;

    public e_2(Context context, nq loader, rm converter) {
        a = converter;
        b = context;
        c = loader;
    }
}
