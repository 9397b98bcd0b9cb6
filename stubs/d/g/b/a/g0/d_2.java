// Stand-in for ExoPlayer's DecoderCounters, under the name the app calls.
package d.g.b.a.g0;

public class d_2 {
}
