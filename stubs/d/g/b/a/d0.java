// Stand-in for ExoPlayer's SimpleExoPlayer, under the name the app calls: renderers, listener lists and the player b.
package d.g.b.a;

import java.util.ArrayList;
import java.util.List;

public class d0 {
    public final a0[] a = {new a0(2), new a0(1)};
    public final f b = new f(this);
    public final List<d.g.b.a.r0.k> g = new ArrayList<>();
    public final List<d.g.b.a.f0.i> h = new ArrayList<>();

    public d0(g renderersFactory, d.g.b.a.n0.c_2 trackSelector, e_2 loadControl) {
    }

    public void h(float volume) {
        b.volume(volume);
    }

    public boolean c0() {
        return b.playWhenReady;
    }

    // The playback state: 1 idle, 2 buffering, 3 ready, 4 ended.
    public int m0() {
        return b.state;
    }

    public int T() {
        return m0();
    }

    public long getDuration() {
        return b.state >= 3 ? b.mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return b.state >= 3 ? b.mediaPlayer.getCurrentPosition() : 0;
    }

    public void a() {
        b.release();
    }
}
