// Stand-in for AndroidX's ViewCompat, under the name the app calls.
package b.i.j;

import android.view.View;

public class m {
    // animate
    public static r a(View view) {
        return new r(view);
    }
}
