// Stand-in for the downloader's OnStartOrResumeListener, under the name the app calls.
package d.f;

public interface e_2 {
    void a();
}
