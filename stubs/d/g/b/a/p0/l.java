// Stand-in for ExoPlayer's DefaultBandwidthMeter, under the name the app calls.
package d.g.b.a.p0;

public class l {
}
