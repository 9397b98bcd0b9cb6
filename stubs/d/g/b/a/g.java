// Stand-in for ExoPlayer's DefaultRenderersFactory, under the name the app calls.
package d.g.b.a;

import android.content.Context;

public class g {
    public g(Context context) {
    }
}
