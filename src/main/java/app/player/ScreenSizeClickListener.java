package app.player;

import android.view.View;
import android.view.ViewGroup;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class ScreenSizeClickListener implements View.OnClickListener {

    public final FloatingService service;
    public boolean large;

    public ScreenSizeClickListener(FloatingService service) {
        this.service = service;
    }

    // Switches the video area between its size and one and a half times it.
    @Override
    public void onClick(View v) {
        large = !large;
        ViewGroup.LayoutParams params = service.floatingContainer.getLayoutParams();
        params.width = large ? params.width * 3 / 2 : params.width * 2 / 3;
        params.height = large ? params.height * 3 / 2 : params.height * 2 / 3;
        service.floatingContainer.setLayoutParams(params);
    }
}
