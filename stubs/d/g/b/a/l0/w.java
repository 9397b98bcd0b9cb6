// Stand-in for ExoPlayer's TrackGroupArray, under the name the app calls.
package d.g.b.a.l0;

public class w {
}
