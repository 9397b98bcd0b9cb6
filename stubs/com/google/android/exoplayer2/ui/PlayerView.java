// Stand-in for ExoPlayer's PlayerView: a FrameLayout whose SurfaceView shows the player's video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import d.g.b.a.d0;

public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public d0 player;
    public SurfaceHolder holder;
    public boolean useController = true;
    public int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(d0 player) {
        this.player = player;
        if (holder != null) {
            player.b.setDisplay(holder);
        }
    }

    /**
     * The mode is only stored, like useController: the surface always fills the view and no
     * controls appear, unlike ExoPlayer, which fits the video by this mode and shows controls.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (player != null) {
            player.b.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        if (player != null) {
            player.b.setDisplay(null);
        }
    }
}
