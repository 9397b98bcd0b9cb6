// Stand-in for Google Mobile Ads' internal checks and logging, under the name the app calls.
package d.g.b.c.c;

import android.util.Log;

public class l {
    // checkNotNull
    public static <T> T p(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void c3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
