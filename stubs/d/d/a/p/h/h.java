// Stand-in for Glide's Target, under the name the app calls: the view a load goes into.
package d.d.a.p.h;

import android.widget.ImageView;

public class h<R> {
    public final ImageView view;

    public h(ImageView view) {
        this.view = view;
    }
}
