// Stand-in for AndroidX's NotificationCompat.BigTextStyle, under the name the app calls.
package b.i.b;

import android.app.Notification;

public class m {
    private CharSequence text;

    // bigText
    public m b(CharSequence text) {
        this.text = n.b(text);
        return this;
    }

    Notification.Style a() {
        return new Notification.BigTextStyle().bigText(text);
    }
}
