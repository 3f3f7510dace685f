// Stand-in for Google Mobile Ads' AdRequest builder (an ad service, not rebuilt): d the test devices.
package d.e.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class aq {
    public final List<String> d = new ArrayList<>();
}
