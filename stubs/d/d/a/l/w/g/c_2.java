// Stand-in for Glide's GifDrawable, under the name the app calls: it shows the first frame.
package d.d.a.l.w.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {
    public c_2(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }
}
