// Stand-in for Google Mobile Ads' NativeAd and its loaded-listener (an ad service, not rebuilt).
package d.e.b.a.a.c0;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
