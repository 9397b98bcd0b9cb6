/*
 * Hides the player's control overlay, its top and bottom bars, and its orientation and screenshot
 * buttons in one step. It is a Runnable, so it can be posted to a handler.
 */
package app.player;

import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

public class HideControlsRunnable implements Runnable {

    public final LiveCricetStramingMyVideoPlayer player;

    public HideControlsRunnable(LiveCricetStramingMyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Each view is set to GONE rather than INVISIBLE, so it gives up its layout space until it
        // is shown again.
        player.playerControls.setVisibility(View.GONE);
        player.bottomLayout.setVisibility(View.GONE);
        player.topLayout.setVisibility(View.GONE);
        player.orientationButton.setVisibility(View.GONE);
        player.screenshotButton.setVisibility(View.GONE);
    }
}
