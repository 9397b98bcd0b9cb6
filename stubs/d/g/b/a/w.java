// Stand-in for ExoPlayer's PlaybackParameters, under the name the app calls.
package d.g.b.a;

public class w {
}
