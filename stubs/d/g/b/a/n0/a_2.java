// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory (a_3), under the names the app calls.
package d.g.b.a.n0;

public class a_2 {
    public static class a_3 {
        public a_3(d.g.b.a.p0.l bandwidthMeter) {
        }
    }
}
