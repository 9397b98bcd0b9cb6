// Stand-in for the downloader's OnProgressListener, under the name the app calls.
package d.f;

public interface d_2 {
    void a(g progress);
}
