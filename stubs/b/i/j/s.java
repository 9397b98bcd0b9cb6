// Stand-in for AndroidX's ViewPropertyAnimatorListener, under the name the app calls.
package b.i.j;

import android.view.View;

public interface s {
    void a(View view); // start

    void b(View view); // end

    void c(View view); // cancel
}
