// Stand-in for ExoPlayer's DefaultLoadControl, under the name the app calls (MediaPlayer buffers itself).
package d.g.b.a;

public class e_2 {
}
