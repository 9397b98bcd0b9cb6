/*
 * Player callback that reads only playWhenReady, so the buttons follow every change the player
 * reports, not just clicks on them; each call leaves exactly one of the two visible.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

import d.g.b.a.y;

public class PlayerStatusListener implements y.b_2 {

    public final FloatingService service;

    public PlayerStatusListener(FloatingService service) {
        this.service = service;
    }

    // The play and pause buttons follow whether the player plays when ready.
    @Override
    public void b(boolean playWhenReady, int playbackState) {
        service.playButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
        service.pauseButton.setVisibility(playWhenReady ? View.VISIBLE : View.GONE);
    }
}
