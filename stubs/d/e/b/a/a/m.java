// Stand-in for Google Mobile Ads' LoadAdError (an ad service, not rebuilt).
package d.e.b.a.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }

    public static m noFill() {
        return new m(3, "No fill.");
    }
}
