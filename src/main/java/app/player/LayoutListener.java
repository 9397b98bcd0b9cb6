/*
 * Global layout callback that reads FloatingService's layoutParams and floatingView and moves the
 * window through its windowManager when needed.
 */
package app.player;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FloatingService service;

    public LayoutListener(FloatingService service) {
        this.service = service;
    }

    // Keeps the window on the screen after its size changes.
    @Override
    public void onGlobalLayout() {
        DisplayMetrics metrics = service.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = service.layoutParams;
        // Screen 480 wide, view 240 wide, x 300: min(300, 240) gives 240; max(0, …) runs last, so
        // a view wider than the screen lands at 0.
        int x = Math.max(0, Math.min(params.x, metrics.widthPixels - service.floatingView.getWidth()));
        int y = Math.max(0, Math.min(params.y, metrics.heightPixels - service.floatingView.getHeight()));
        // Updating only on change stops the layout pass that updateViewLayout causes from updating
        // yet again.
        if (x != params.x || y != params.y) {
            params.x = x;
            params.y = y;
            service.windowManager.updateViewLayout(service.floatingView, params);
        }
    }
}
