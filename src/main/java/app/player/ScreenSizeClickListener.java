/*
 * Click handler that keeps the container's base size in width and height and flips large on each
 * click.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class ScreenSizeClickListener implements View.OnClickListener {

    public final FloatingService service;
    public boolean large;
    public int width, height;

    public ScreenSizeClickListener(FloatingService service) {
        this.service = service;
    }

    // Switches the video area between its size and one and a half times it.
    @Override
    public void onClick(View v) {
        ViewGroup.LayoutParams params = service.floatingContainer.getLayoutParams();
        // The base is read only on the way up, so repeated toggles never compound.
        if (!large) {
            width = params.width;
            height = params.height;
        }
        large = !large;
        // Integer maths: 240 x 135 becomes 360 x 202, as 135 * 3 / 2 drops the half, and then
        // returns to 240 x 135.
        params.width = large ? width * 3 / 2 : width;
        params.height = large ? height * 3 / 2 : height;
        service.floatingContainer.setLayoutParams(params);
    }
}
