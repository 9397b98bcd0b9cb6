/*
 * Wraps a view so that an animation listener can be attached to it. FadeAnimation builds the
 * animator for the helper's view and registers a FadeListener on it. When that listener's b
 * callback fires and the holder's listener has been set, the player's infoText is hidden. The
 * listener field is assigned only after construction and is cast to ControlsFadeTarget.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;
import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer.ControlsFadeHost.ControlsFadeTarget;

public class ViewFadeHelper {
    public View view;
    public ViewFadeHelper(View view) {
        this.view=view ;
    }
// Holds the view's animator and the target to notify when the animation ends
    public static class FadeAnimation{
        public final b.i.j.r animator;
        public FadeTarget listener;
        public FadeAnimation(ViewFadeHelper fadeHelper) {
            this.animator = b.i.j.m.a(fadeHelper.view);
            FadeListener fadeListener = new FadeListener(this);
            // The view is read back from the animator's reference and may be null, in which case
            // no listener is attached.
            View animatedView = this.animator.a.get();
            if (animatedView != null) {
                this.animator.e(animatedView, fadeListener);
            }
        }
    }
    public static class FadeListener implements b.i.j.s {
        public ViewFadeHelper.FadeAnimation holder;

        public FadeListener(ViewFadeHelper.FadeAnimation holder) {
            this.holder = holder;
        }

        @Override
        public void a(View view) {

        }

        @Override
        public void b(View view) {
            // holder.listener stays null until something assigns it, and until then the callback
            // does nothing.
            if (this.holder != null) {
                if (this.holder.listener != null) {
                    // The cast throws ClassCastException if listener holds any other FadeTarget
                    // implementation.
                    LiveCricetStramingMyVideoPlayer controlsHelper = ((ControlsFadeTarget)
                            this.holder.listener).owner.player;
                    controlsHelper.infoText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void c(View view) {

        }
    }
}
