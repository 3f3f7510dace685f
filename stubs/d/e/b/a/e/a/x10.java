// Stand-in for Google Mobile Ads' mediation adapter creator (an ad service, not rebuilt), under its obfuscated name.
package d.e.b.a.e.a;

public class x10 {
}
