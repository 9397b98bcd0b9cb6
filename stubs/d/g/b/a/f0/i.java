// Stand-in for ExoPlayer's AudioRendererEventListener, under the name the app calls.
package d.g.b.a.f0;

import d.g.b.a.g0.d_2;
import d.g.b.a.o;

public interface i {
    void g(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void d(int audioSessionId);

    void j(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void f(o format);

    void b(d_2 counters);

    void c(d_2 counters);
}
