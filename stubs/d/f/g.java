// Stand-in for the downloader's Progress, under the name the app calls: bytes so far of the total
// (the total is -1 when the server does not tell it).
package d.f;

public class g {
    public final long a;
    public final long b;

    public g(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
