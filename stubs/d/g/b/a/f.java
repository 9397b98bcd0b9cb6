// Stand-in for the ExoPlayer object SimpleExoPlayer wraps (d0.b), handing the work on to android.media.MediaPlayer.
package d.g.b.a;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class f {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final List<y.b_2> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public int state = 1;
    public int scalingMode;
    private float volume = 1;
    private SurfaceHolder holder;

    public f(d0 owner) {
        mediaPlayer.setOnPreparedListener(mp -> {
            state = 3;
            volume(volume);
            scale(scalingMode);
            for (d.g.b.a.f0.i listener : owner.h) {
                listener.d(mp.getAudioSessionId());
            }
            if (playWhenReady) {
                mp.start();
            }
            setState(3);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(4));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = 1;
            for (y.b_2 listener : listeners) {
                listener.h(new h());
            }
            return true;
        });
    }

    private void setState(int newState) {
        state = newState;
        for (y.b_2 listener : listeners) {
            listener.b(playWhenReady, state);
        }
    }

    public void V(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        playWhenReady = play;
        if (state == 3 && play) {
            mediaPlayer.start();
        } else if (state == 3 && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        setState(state);
    }

    public void l0(long positionMs) {
        // A seek made before the player is prepared is dropped here, unlike ExoPlayer, which
        // accepts a seek in any state and starts from that position.
        if (state >= 3) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public void stop() {
        mediaPlayer.reset();
        setState(1);
    }

    public void b(d.g.b.a.l0.s source) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(source.factory.context, source.uri,
                    Collections.singletonMap("User-Agent", source.factory.userAgent));
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepareAsync();
            setState(2);
        } catch (Exception e) {
            // A source that cannot be opened is only logged here before going idle; ExoPlayer also
            // reports such a failure to listeners through the error callback.
            e.printStackTrace();
            setState(1);
        }
    }

    public void g0(y.b_2 listener) {
        listeners.add(listener);
    }

    public z c(a0 renderer) {
        return new z(this, renderer);
    }

    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scale(int mode) {
        scalingMode = mode;
        if (state >= 3 && mode > 0) {
            mediaPlayer.setVideoScalingMode(mode);
        }
    }

    public void volume(float level) {
        volume = Math.max(0f, Math.min(1f, level));
        if (state >= 3) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void release() {
        listeners.clear();
        state = 1;
        mediaPlayer.release();
    }
}
