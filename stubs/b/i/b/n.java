// Stand-in for AndroidX's NotificationCompat.Builder, under the name the app calls.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class n {
    public String r; // channel id
    public int p; // color
    public final Notification u = new Notification(); // u.icon is the small icon
    public PendingIntent f; // content intent
    private final Context context;
    private int flags;
    private Uri sound;
    private int lightArgb, lightOnMs, lightOffMs;
    private CharSequence text, title;
    private l picture;
    private m bigText;

    public n(Context context, String channelId) {
        this.context = context;
        this.r = channelId;
    }

    // setFlag
    public n f(int mask, boolean on) {
        flags = on ? flags | mask : flags & ~mask;
        return this;
    }

    public n i(Uri sound) {
        this.sound = sound;
        return this;
    }

    public n h(int argb, int onMs, int offMs) {
        lightArgb = argb;
        lightOnMs = onMs;
        lightOffMs = offMs;
        return this;
    }

    public n d(CharSequence text) {
        this.text = b(text);
        return this;
    }

    public n k(CharSequence title) {
        this.title = b(title);
        return this;
    }

    public n j(l style) {
        picture = style;
        bigText = null;
        return this;
    }

    public n j(m style) {
        bigText = style;
        picture = null;
        return this;
    }

    // build
    @SuppressWarnings("deprecation")
    public Notification a() {
        // Uses the platform Builder constructor that takes a channel id, which exists only from
        // API 26, whereas the compat Builder also builds on older releases; of u only icon and
        // when are read.
        Notification.Builder builder = new Notification.Builder(context, r)
                .setSmallIcon(u.icon).setWhen(u.when).setShowWhen(true)
                .setContentTitle(title).setContentText(text).setContentIntent(f)
                .setColor(p).setSound(sound).setLights(lightArgb, lightOnMs, lightOffMs);
        if (picture != null) {
            builder.setStyle(picture.a());
        } else if (bigText != null) {
            builder.setStyle(bigText.a());
        }
        Notification notification = builder.build();
        notification.flags |= flags;
        return notification;
    }

    // limitCharSequenceLength
    public static CharSequence b(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }
}
