// Stand-in for AndroidX's FragmentTransaction, under the name the app calls.
package b.n.a;

import android.app.FragmentTransaction;

public class r {
    final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    // add(fragment, tag)
    public r b(androidx.fragment.app.Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }
}
