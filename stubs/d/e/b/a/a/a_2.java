// Stand-in for Google Mobile Ads' AdError (an ad service, not rebuilt).
package d.e.b.a.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
