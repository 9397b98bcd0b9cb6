// Stand-in for ExoPlayer's ExoPlaybackException, under the name the app calls.
package d.g.b.a;

public class h extends Exception {
}
