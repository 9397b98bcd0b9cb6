// Stand-in for AndroidX's BackStackRecord, under the name the app calls.
package b.n.a;

import android.app.FragmentTransaction;

public class a_2 extends r {
    public a_2(FragmentTransaction transaction) {
        super(transaction);
    }

    // commitInternal(allowStateLoss)
    public int f(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
