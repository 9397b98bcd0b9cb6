/*
 * Receives player audio and decoder callbacks and keeps only the audio session id, which it copies
 * onto the player's audioSessionId field whenever one is reported. The other callbacks do nothing.
 */
package app.player;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

public class PlayerVideoListener implements d.g.b.a.f0.i {

    public final LiveCricetStramingMyVideoPlayer player;

    public PlayerVideoListener(LiveCricetStramingMyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void g(int count, long elapsedMs, long totalMs) {
    }
    @Override
    public void d(int audioSessionId) {
        player.audioSessionId = audioSessionId;
    }

    @Override
    public void j(String decoderName, long initializedTimestampMs,
                  long initializationDurationMs) {
    }

    @Override
    public void f(d.g.b.a.o format) {
    }

    @Override
    public void b(d.g.b.a.g0.d_2 decoderCounters) {
    }

    @Override
    public void c(d.g.b.a.g0.d_2 decoderCounters) {
    }

}
