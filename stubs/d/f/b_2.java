// Stand-in for the downloader's OnDownloadListener, under the name the app calls.
package d.f;

public interface b_2 {
    // The download is complete.
    void a();

    void b(a_2 error);
}
