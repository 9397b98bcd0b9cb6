/*
 * Pause button handler: swaps the pause button for the play button, then calls V(false) on the
 * player's b if a player exists; the tests show playback then stops.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class PauseClickListener implements View.OnClickListener {

    public final FloatingService service;

    public PauseClickListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.pauseButton.setVisibility(View.GONE);
        service.playButton.setVisibility(View.VISIBLE);
        if (service.player != null) {
            service.player.b.V(false);
        }
    }
}
