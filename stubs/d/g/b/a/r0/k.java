// Stand-in for ExoPlayer's VideoRendererEventListener, under the name the app calls.
package d.g.b.a.r0;

import android.view.Surface;

import d.g.b.a.g0.d_2;
import d.g.b.a.o;

public interface k {
    void e(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void i(d_2 counters);

    void o(int droppedFrames, long elapsedMs);

    void h(o format);

    void l(Surface surface);

    void m(d_2 counters);

    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
