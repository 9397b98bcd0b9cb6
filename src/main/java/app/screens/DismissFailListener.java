/*
 * Error callback that closes the progress dialog whatever the error. The owner adapter passed to
 * the constructor is ignored, and nothing is shown to the user.
 */
package app.screens;

import android.app.ProgressDialog;

import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.a.b.q;
import d.a.b.u;

public class DismissFailListener implements q.a_2 {
    public final ProgressDialog dialog;
    public DismissFailListener(com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner, ProgressDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void a(u error) {
        dialog.dismiss();
    }
}
