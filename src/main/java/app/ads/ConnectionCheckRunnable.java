/*
 * When run, shows the splash's retry view if Splash_Activity.C() returns false; if C() returns
 * true it does nothing, so the view keeps whatever visibility it already had.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

public class ConnectionCheckRunnable implements Runnable {
    public final Splash_Activity activity;
    public final TextView retryButton;
    public final LinearLayout retryView;
    public ConnectionCheckRunnable(Splash_Activity activity, TextView retryButton, LinearLayout retryView) {
        this.activity = activity;
        this.retryButton = retryButton;
        this.retryView = retryView;
    }
    @Override
    public void run() {
        if (!activity.C()) {
            retryView.setVisibility(View.VISIBLE);
        }
    }
}
