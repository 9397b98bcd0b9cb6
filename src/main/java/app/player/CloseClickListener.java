/*
 * Click handler that closes the floating player: it saves the played position first, then asks the
 * service to stop itself.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class CloseClickListener implements View.OnClickListener {

    public final FloatingService service;

    public CloseClickListener(FloatingService service) {
        this.service = service;
    }

    // onDestroy removes the window and releases the player.
    @Override
    public void onClick(View v) {
        FloatingService.saveDuration(service);
        service.stopSelf();
    }
}
