// Stand-in for ExoPlayer's MediaSource: the stream's address and the data source factory that reads it.
package d.g.b.a.l0;

import android.net.Uri;

import d.g.b.a.p0.n;

public class s {
    public final Uri uri;
    public final n factory;

    public s(Uri uri, n factory) {
        this.uri = uri;
        this.factory = factory;
    }
}
