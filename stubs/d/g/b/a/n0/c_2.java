// Stand-in for ExoPlayer's DefaultTrackSelector, under the name the app calls.
package d.g.b.a.n0;

public class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
