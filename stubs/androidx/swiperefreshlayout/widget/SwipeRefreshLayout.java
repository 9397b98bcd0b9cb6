// Stand-in for AndroidX's SwipeRefreshLayout, under the name the app calls.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private final int slop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulled;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshing(boolean refreshing) {
        // Only sets the flag; unlike AndroidX, no spinner is shown.
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    // A drag down past twice the touch slop, while the content is at its top, starts one refresh.
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && !refreshing && isEnabled()
                && ev.getY() - downY > 2 * slop) {
            View content = getChildAt(0);
            if (content == null || !content.canScrollVertically(-1)) {
                // AndroidX starts the refresh on release after a longer pull; this stub fires it
                // mid-drag.
                pulled = true;
                refreshing = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        return pulled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
