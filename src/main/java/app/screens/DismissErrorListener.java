/*
 * Error listener that only dismisses the given progress dialog. The owner argument is accepted but
 * not stored.
 */
package app.screens;

import android.app.ProgressDialog;

import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.a.b.q;
import d.a.b.u;

public class DismissErrorListener implements q.a_2 {
    public final ProgressDialog dialog;
    public DismissErrorListener(com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner, ProgressDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void a(u error) {
        dialog.dismiss();
    }
}
