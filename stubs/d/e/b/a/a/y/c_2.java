// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (an ad service, not rebuilt).
package d.e.b.a.a.y;

public interface c_2 {
    void a(b_2 initializationStatus);
}
