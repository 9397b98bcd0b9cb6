// Stand-in for Google Mobile Ads' rewarded-ad load callback wrapper, under the name the app calls.
package d.g.b.c.f.a;

public class mi {
    final d.g.b.c.a.e0.b_2 callback;

    public mi(d.g.b.c.a.e0.b_2 callback, ji ad) {
        this.callback = callback;
    }
}
