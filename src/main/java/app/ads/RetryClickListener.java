/*
 * Click handler for the splash's retry control that calls SplashNavigator.e() only while
 * Splash_Activity.C() returns true; otherwise a tap changes nothing on screen.
 */
package app.ads;

import android.view.View;

import app.screens.SplashNavigator;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

public class RetryClickListener implements View.OnClickListener {
    public final Splash_Activity activity;
    public final SplashNavigator navigator;
    public RetryClickListener(Splash_Activity activity, SplashNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }
    @Override
    public void onClick(View v) {
        // the splash starts again only once a network is back
        if (activity.C()) {
            navigator.e();
        }
    }
}
