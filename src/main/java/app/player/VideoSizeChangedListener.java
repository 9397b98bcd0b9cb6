/*
 * MediaPlayer callback that requests an orientation on the full-screen player from each reported
 * video size.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

public class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final LiveCricetStramingMyVideoPlayer player;

    public VideoSizeChangedListener(LiveCricetStramingMyVideoPlayer player) {
        this.player = player;
    }

    // Turns the screen to the video's shape.
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A zero width or height means the size is not known, so the orientation is left alone.
        if (width > 0 && height > 0) {
            // Only strictly wider frames go landscape: 1280 x 720 does, while a square frame goes
            // portrait.
            player.setRequestedOrientation(width > height ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
