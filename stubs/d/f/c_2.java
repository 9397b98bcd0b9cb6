// Stand-in for the downloader's OnPauseListener, under the name the app calls.
package d.f;

public interface c_2 {
    void onPause();
}
