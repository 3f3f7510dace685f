// Stand-in for Google Mobile Ads' loader state (an ad service, not rebuilt): the listeners a native load
// answers; an empty one answers nobody.
package d.e.b.a.e.a;

public class oq {
    public d50 loaded;
    public km failed;
}
