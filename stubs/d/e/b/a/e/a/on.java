// Stand-in for Google Mobile Ads' ad client factory (an ad service, not rebuilt), under its obfuscated name.
package d.e.b.a.e.a;

public class on {
}
