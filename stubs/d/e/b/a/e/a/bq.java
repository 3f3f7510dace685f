// Stand-in for Google Mobile Ads' built AdRequest (an ad service, not rebuilt).
package d.e.b.a.e.a;

public class bq {
    public bq(aq builder) {
    }
}
