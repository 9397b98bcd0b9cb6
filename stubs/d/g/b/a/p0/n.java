// Stand-in for ExoPlayer's DefaultDataSourceFactory, under the name the app calls: the context and user agent to read with.
package d.g.b.a.p0;

import android.content.Context;

public class n {
    public final Context context;
    public final String userAgent;

    public n(Context context, String userAgent, l bandwidthMeter) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
