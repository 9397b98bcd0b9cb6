// Stand-in for ExoPlayer's TrackSelectionArray, under the name the app calls.
package d.g.b.a.n0;

public class g {
}
