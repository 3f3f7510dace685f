// Stand-in for Google Mobile Ads' client registry (an ad service, not rebuilt): a.c is the client factory.
package d.e.b.a.e.a;

public class qn {
    public static final qn a = new qn();

    public final on c = new on();
}
