// Stand-in for ExoPlayer's Renderer, under the name the app calls: it only knows its track type.
package d.g.b.a;

public class a0 {
    private final int trackType;

    public a0(int trackType) {
        this.trackType = trackType;
    }

    public int d() {
        return trackType;
    }
}
