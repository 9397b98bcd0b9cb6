// Stand-in for Glide's Glide.with(), under the name the app calls.
package d.d.a;

import android.content.Context;

public class b_2 {
    public static h e(Context context) {
        return new h(context);
    }
}
