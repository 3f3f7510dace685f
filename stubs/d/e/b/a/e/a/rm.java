// Stand-in for Google Mobile Ads' request converter (an ad service, not rebuilt).
package d.e.b.a.e.a;

import android.content.Context;

public class rm {
    public static final rm a = new rm();

    public bq a(Context context, bq request) {
        return request;
    }
}
