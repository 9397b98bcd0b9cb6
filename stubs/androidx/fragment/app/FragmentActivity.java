// Stand-in for AndroidX's FragmentActivity, under the name the app calls.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    // getSupportFragmentManager, handing on to the framework's FragmentManager.
    public b.n.a.j s() {
        return new b.n.a.j(getFragmentManager());
    }
}
