// Stand-in for Google Mobile Ads' AdRequest and its Builder (an ad service, not rebuilt).
package d.e.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
