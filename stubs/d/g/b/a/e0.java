// Stand-in for ExoPlayer's Timeline, under the name the app calls.
package d.g.b.a;

public class e0 {
}
