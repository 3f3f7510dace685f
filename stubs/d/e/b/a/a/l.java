// Stand-in for Google Mobile Ads' FullScreenContentCallback (an ad service, not rebuilt).
package d.e.b.a.a;

public abstract class l {
    // Dismissed
    public void a() {
    }

    // Failed to show
    public void b(a_2 error) {
    }

    // Shown
    public void c() {
    }
}
