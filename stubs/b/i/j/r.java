// Stand-in for AndroidX's ViewPropertyAnimatorCompat, under the name the app calls.
package b.i.j;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public class r {
    public final WeakReference<View> a;

    public r(View view) {
        a = new WeakReference<>(view);
    }

    // alpha
    public r a(float value) {
        View view = a.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    // setDuration
    public r c(long ms) {
        View view = a.get();
        if (view != null) {
            view.animate().setDuration(ms);
        }
        return this;
    }

    // setListener on the view's framework animator
    public void e(final View view, final s listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                listener.a(view);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listener.b(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                listener.c(view);
            }
        });
    }
}
