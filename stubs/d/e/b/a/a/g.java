// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt).
package d.e.b.a.a;

public class g {
    public static final g i = new g(-1, -2);

    public final int width;
    public final int height;
    public boolean n;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
