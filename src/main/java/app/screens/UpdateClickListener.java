/*
 * Click handler that opens this app's own store listing, found by package name, so the user can
 * update.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

public class UpdateClickListener implements View.OnClickListener {
    public final Splash_Activity activity;
    public UpdateClickListener(Splash_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        try {
            // The market scheme needs the store app; without one startActivity throws
            // ActivityNotFoundException and the catch opens the same listing as a web page
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
