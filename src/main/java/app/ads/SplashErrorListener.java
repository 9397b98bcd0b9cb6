/*
 * Error callback for the splash request: any error, whatever its content, shows the activity's
 * retry view.
 */
package app.ads;

import android.view.View;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

import d.a.b.q;
import d.a.b.u;

public class SplashErrorListener implements q.a_2 {
    public final Splash_Activity activity;
    public SplashErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }
    /**
     * The error object is never read.
     */
    @Override
    public void a(u error) {
        activity.retryView.setVisibility(View.VISIBLE);
    }
}
