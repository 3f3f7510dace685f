// Stand-in for Google Mobile Ads' InitializationStatus (an ad service, not rebuilt).
package d.e.b.a.a.y;

public interface b_2 {
}
