// Stand-in for the shrinker-merged helper class whose share, toast and time-format statics the app calls.
package d.g.b.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Locale;

public class a_2 {
    // Shares the app's store link.
    public static void Y(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }

    public static void b0(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Milliseconds as [h:]mm:ss; a negative (unknown) time shows as 00:00.
    public static String J(String ms) {
        long s = Math.max(0, Long.parseLong(ms)) / 1000;
        long h = s / 3600, m = s / 60 % 60;
        s %= 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
