package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.screens.SplashNavigator;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

import d.a.b.q;

import org.json.JSONObject;

/**
 * Reads the config the splash receives: keeps the ad settings AdConfig reads and the start status, hands
 * thop_api on, then routes: a newer version_code than the running one leads to the update, forced or not.
 */
public class SplashResponseListener implements q.b_2<JSONObject> {
    public final Splash_Activity activity;
    public final Context context;
    public final SplashNavigator navigator;
    public final int versionCode;
    public SplashResponseListener(Splash_Activity activity, Context context, SplashNavigator navigator, int versionCode) {
        this.activity = activity;
        this.context = context;
        this.navigator = navigator;
        this.versionCode = versionCode;
    }
    @Override
    public void a(JSONObject response) {
        SharedPreferences.Editor ads = AdConfig.preferences.edit();
        for (String key : new String[]{"rewarded_id", "rewarded_id_alt", "game_url"}) {
            ads.putString(key, response.optString(key));
        }
        ads.putInt("ad_delay_seconds", response.optInt("ad_delay_seconds", 120)).apply();
        navigator.editor.putString("status", response.optString("status", "1")).apply();
        navigator.d(response);
        String url = response.optString("update_url");
        if (response.optInt("version_code") > versionCode) {
            if (response.optBoolean("force_update")) {
                navigator.a(url);
            } else {
                navigator.c(url);
            }
        } else {
            navigator.b();
        }
    }
}
