/*
 * Runs a five-second on-screen countdown before an interstitial ad. When run, it shows the ad card
 * and drives the player's progress indicator from a timer. When the timer ends, it calls the
 * player's b.V with false, hides the card and hands off to the shared AdConfig. Once the ad
 * finishes, it calls b.V with true and reposts the player's adRunnable, so the cycle repeats every
 * adDelaySeconds.
 */
package app.player;

import android.os.CountDownTimer;
import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

public class AdCountdownRunnable implements Runnable {

    public final LiveCricetStramingMyVideoPlayer player;
    public CountDownTimer countdown;

    public AdCountdownRunnable(LiveCricetStramingMyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.adCard.setVisibility(View.VISIBLE);
        player.loadingIndicator.f(0, 100);
        // The timer runs 5000 ms in total and ticks every 10 ms.
        countdown = new CountDownTimer(5000, 10) {

            public void onTick(long millisUntilFinished) {
                // This uses integer division before the cast. At 5000 ms left, 5000/10/5 = 100,
                // and at 2500 ms it gives 50, so the value falls from 100 toward 0.
                double progress = (millisUntilFinished / 10) / 5;
                player.loadingIndicator.f(progress, 100);

            }

            public void onFinish() {
                player.exoPlayer.b.V(false);
                player.adCard.setVisibility(View.GONE);
                app.ads.AdConfig.getInstance(player)
                        .showInterstitial(player, true,
                                new app.ads.AdConfig.AdCallback() {
                                    @Override
                                    public void onAdFinished() {
                                        player.exoPlayer.b.V(true);
                                        // adDelaySeconds is in seconds, so it is multiplied by
                                        // 1000 to get the handler's milliseconds.
                                        player.adHandler.postDelayed(player.adRunnable,
                                                app.ads.AdConfig.getInstance(player).adDelaySeconds * 1000);
                                    }
                                });
            }
        }.start();
    }
}
