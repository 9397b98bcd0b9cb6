// Stand-in for the ad SDK's config and placements, under the name the app calls. It serves no ad:
// placements stay empty and an interstitial calls back at once.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public class AdConfig {
    public static SharedPreferences preferences;

    public SharedPreferences prefs;
    public String rewardedAdUnitId;
    public String rewardedAdUnitIdAlt;
    public int adDelaySeconds;

    public AdConfig(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        rewardedAdUnitId = prefs.getString("rewarded_id", "");
        rewardedAdUnitIdAlt = prefs.getString("rewarded_id_alt", "");
        adDelaySeconds = prefs.getInt("ad_delay_seconds", 120);
    }

    public static AdConfig getInstance(Context context) {
        return new AdConfig(context);
    }

    // Where a game has no url of its own.
    public String getGameUrl() {
        return prefs.getString("game_url", "");
    }

    public void loadAd(FrameLayout container) {
    }

    public void loadSecondaryAd(FrameLayout container) {
    }

    public void loadBanner(FrameLayout container) {
    }

    public void showNativeAd(CardView card) {
    }

    public void showBannerAd(CardView card) {
    }

    public void showAdAndContinue(Activity activity, AdCallback callback) {
        callback.onAdFinished();
    }

    public void showInterstitial(Context context, boolean showLoading, AdCallback callback) {
        callback.onAdFinished();
    }

    public interface AdCallback {
        void onAdFinished();
    }
}
