// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt).
package d.e.b.a.a;

public abstract class c_2 {
    // Closed
    public void b() {
    }

    // Failed to load
    public void c(m adError) {
    }

    // Loaded
    public void e() {
    }

    // Opened
    public void f() {
    }

    // Clicked
    public void z() {
    }
}
