// Stand-in for AndroidX's ContextCompat, under the name the app calls.
package b.i.c;

import android.content.Context;

public class a_2 {
    // getColor
    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
