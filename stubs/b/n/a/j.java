// Stand-in for AndroidX's FragmentManager, under the name the app calls.
package b.n.a;

import android.app.FragmentManager;

public class j {
    private final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    // beginTransaction
    public r a() {
        return new a_2(manager.beginTransaction());
    }
}
