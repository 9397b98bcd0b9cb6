// Stand-in for ExoPlayer's HlsMediaSource, under the name the app calls.
package d.g.b.a.l0.a0;

import android.net.Uri;
import android.os.Handler;

import d.g.b.a.l0.s;
import d.g.b.a.p0.n;

public class j extends s {
    public j(Uri uri, n dataSourceFactory, int minLoadableRetryCount, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }
}
