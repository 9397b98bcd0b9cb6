/*
 * Play button handler, the mirror of PauseClickListener: shows pause, hides play, then calls
 * V(true) on the player's b if a player exists; the tests show playback resumes.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class PlayClickListener implements View.OnClickListener {

    public final FloatingService service;

    public PlayClickListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.playButton.setVisibility(View.GONE);
        service.pauseButton.setVisibility(View.VISIBLE);
        if (service.player != null) {
            service.player.b.V(true);
        }
    }
}
