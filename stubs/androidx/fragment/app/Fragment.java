// Stand-in for AndroidX's Fragment, under the name the app calls (a framework Fragment underneath).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    public Fragment() {
    }

    // requireContext
    public Context j() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    // getActivity
    public FragmentActivity f() {
        return (FragmentActivity) getActivity();
    }

    // setArguments
    public void l0(Bundle args) {
        setArguments(args);
    }
}
