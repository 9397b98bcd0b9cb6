/*
 * Handles the result of a storage-permission request made before downloading an app update. If
 * permission is denied, it closes the caller's dialog and shows a non-cancelable alert. That
 * alert's OK button asks for read and write storage again. If permission is granted, it downloads
 * the APK from url into the public Downloads folder behind a non-cancelable progress dialog. It
 * then opens the file with the package installer through a FileProvider URI. If the download
 * fails, it only closes both dialogs.
 */
package app.screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.activity.start_activity;

import java.io.File;
import java.util.ArrayList;

public class ApkDownloadCallback implements d.m.a.b_2 {
    public final start_activity activity;
    public final String url;
    public final Dialog dialog;
    public ApkDownloadCallback(start_activity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }
    @Override
    public void a(ArrayList<String> deniedPermission) {
        try {
            // The caller's dialog may already be closed or detached, so dismissal errors are
            // swallowed.
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alert);
        builder.setTitle("Alert !!!!");
        builder.setMessage("We can't update Star Sports without storage permission, So please allow the storage permission.");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ArrayList<String> permission =new ArrayList<>();
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                d.m.a.a_2.b_2 permissionBuilder = new d.m.a.a_2.b_2(activity);
                // The new request reports to activity.callback, so the retry's result goes
                // wherever that callback leads, not necessarily to this instance.
                permissionBuilder.b = activity.callback;
                permissionBuilder.a = permission;
                permissionBuilder.a().a();
            }
        });
        builder.create();
        builder.show();
    }
    @Override
    public void b() {
        final Dialog dlg = new Dialog(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams")  View view = layoutInflater.inflate(R.layout.dialog_progress, null);
        dlg.setContentView(view);
        dlg.setCancelable(false);
        final CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
        final TextView progressText = view.findViewById(R.id.pr);
        // The file name is fixed, so every download writes the same file, and the install step
        // opens that same path.
        final String filename = "Star Sports Apk V Code 2.apk";
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        final d.f.n.d_2 request = new d.f.n.d_2(url, path, filename);
        d.f.n.a_2 downloader = new d.f.n.a_2(request);
        // The start listener shows the progress dialog and closes the caller's dialog only once
        // the download begins.
        downloader.m = new d.f.e_2() {  @Override public void a() { dlg.show(); try {
            dialog.dismiss();
        } catch (Exception ignored) { } } };
        downloader.n = new d.f.c_2() {  @Override public void onPause() { } };
        downloader.k = new d.f.d_2() {  @Override public void a(d.f.g progress) {
            // Progress is a out of b. For example, a = 512 and b = 2048 gives 512*100/2048 = 25,
            // shown as "25 %".
            int i = Math.round((progress.a * 100 / progress.b));
            // updating the UI to show progress
            circularProgressIndicator.f((progress.a * 100/ progress.b),100);
            progressText.setText(i + " %"); } };
        downloader.d(new d.f.b_2() {  @Override public void a() {
            //Tell that download was complete
            dlg.dismiss();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider". It must match a declared
            // FileProvider, and that provider must expose this path.
            Uri uriFile = FileProvider.b(activity, activity.getPackageName()
                    + ".provider", new File(path + "/" + filename));
            intent.setDataAndType(uriFile, "application/vnd.android.package-archive" );
            // NEW_TASK and the read grant let the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } @Override public void b(d.f.a_2 error) {
            //Tell that error occured during download
            dlg.dismiss();
            try {
                dialog.dismiss();
            } catch (Exception ignored) { }
        } });
    }
}
