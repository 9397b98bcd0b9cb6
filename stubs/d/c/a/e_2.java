// Stand-in for the equalizer library's init helper, under the name the app calls.
package d.c.a;

import android.content.Context;

public class e_2 {
    public static Context context;

    public static void k(Context c) {
        context = c.getApplicationContext();
    }
}
