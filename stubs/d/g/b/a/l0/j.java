// Stand-in for ExoPlayer's ConcatenatingMediaSource over one source, under the name the app calls.
package d.g.b.a.l0;

public class j extends s {
    public j(s source) {
        super(source.uri, source.factory);
    }
}
