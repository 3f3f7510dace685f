// Stand-in for Google Mobile Ads' AdLoader builder factory (an ad service, not rebuilt): d builds the ho builder.
package d.e.b.a.e.a;

import android.content.Context;

public class ln {
    public ln(on clientFactory, Context context, String adUnitId, x10 adapterCreator) {
    }

    public Object d(Context context, boolean unused) {
        return new ho();
    }
}
