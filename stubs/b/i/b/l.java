// Stand-in for AndroidX's NotificationCompat.BigPictureStyle, under the name the app calls.
package b.i.b;

import android.app.Notification;
import android.graphics.Bitmap;

public class l {
    public Bitmap e; // picture
    public CharSequence c; // summary text
    public boolean d; // summary text set

    Notification.Style a() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(e);
        return d ? style.setSummaryText(c) : style;
    }
}
