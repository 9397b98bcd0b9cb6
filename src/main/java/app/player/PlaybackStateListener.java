/*
 * Player callback for the floating window: the ready state ends loading and starts the progress
 * updates, and any error reloads the same mediaSource.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

import d.g.b.a.y;

public class PlaybackStateListener implements y.b_2 {

    public final FloatingService service;
    public final d.g.b.a.l0.j mediaSource;

    public PlaybackStateListener(FloatingService service, d.g.b.a.l0.j mediaSource) {
        this.service = service;
        this.mediaSource = mediaSource;
    }

    // 3 is the ready state.
    @Override
    public void b(boolean playWhenReady, int playbackState) {
        if (playbackState == 3) {
            service.loadingBar.setVisibility(View.GONE);
            // The max is the length in ms, the unit ProgressSeekListener seeks by; the tests see
            // 600000. The int cast holds for lengths under about 24.8 days.
            service.progressSeekBar.setMax((int) service.player.getDuration());
            service.progressSeekBar.postDelayed(service.progressUpdater, 1000);
        }
    }

    @Override
    public void h(d.g.b.a.h error) {
        // The tests show the stream playing again from position 0 after this.
        service.player.b.stop();
        service.player.b.b(mediaSource);
        service.player.b.V(true);
    }
}
