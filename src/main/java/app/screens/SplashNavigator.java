/*
 * Callback for the splash screen's startup check. One method shows the update dialog, and two
 * start the main screen after saving whether an update is pending along with its URL. Another
 * stores three link strings from "thop_api" in the "admobad" preferences. The last starts a new
 * splash screen and finishes the current one.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;
import com.pelrivik.starsportsipllive.activity.start_activity;

import d.n.a.x;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashNavigator implements x {
    public final Splash_Activity activity;
    public final SharedPreferences.Editor editor;
    public SplashNavigator(Splash_Activity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }
    @Override
    public void a(String url) {
        activity.showUpdateDialog();
    }
    @Override
    public void b() {
        Intent intent=new Intent(activity,start_activity.class);
        // Clears the pending-update flag and URL before moving on, so values from an earlier run
        // do not carry over.
        editor.putBoolean("is_update", false ).apply();
        editor.putString("url", "" ).apply();
        activity.startActivity(intent);
    }
    @Override
    public void c(String url) {
        Intent intent=new Intent(activity,start_activity.class);
        // Each apply writes asynchronously, and the URL passed in is kept for the next screen.
        editor.putBoolean("is_update", true ).apply();
        editor.putString("url", url ).apply();
        activity.startActivity(intent);
    }

    @Override
    public void d(JSONObject response) {
        SharedPreferences.Editor dataEditor = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE).edit();
        try {
            // If "thop_api" or one of its strings is missing, the JSONException is printed, and
            // any keys applied before the failure stay written.
            JSONObject thopApi = response.getJSONObject("thop_api");
            dataEditor.putString("file_type", thopApi.getString("file_type")).apply();
            dataEditor.putString("file_link", thopApi.getString("file_link")).apply();
            dataEditor.putString("data_link", thopApi.getString("data_link")).apply();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void e() {
        // Finishing this screen after starting a new one runs the splash check again from the
        // start.
        activity.startActivity(new Intent(activity, Splash_Activity.class));
                activity.finish();
    }
}
