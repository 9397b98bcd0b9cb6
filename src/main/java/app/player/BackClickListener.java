/*
 * Click handler that returns the floating stream to the full-screen player: it saves the played
 * position, starts LiveCricetStramingMyVideoPlayer with the same title, url and uagent plus
 * isfrompopup true, then stops the service.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;
import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

public class BackClickListener implements View.OnClickListener {

    public final FloatingService service;

    public BackClickListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        FloatingService.saveDuration(service);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        service.startActivity(new Intent(service, LiveCricetStramingMyVideoPlayer.class)
                .putExtra("title", service.videoTitle)
                .putExtra("url", service.videoUrl)
                .putExtra("uagent", service.userAgent)
                .putExtra("isfrompopup", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        service.stopSelf();
    }
}
