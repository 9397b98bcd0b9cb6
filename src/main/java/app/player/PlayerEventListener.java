/*
 * Reacts to player state changes. On every change it saves the player's m0() value to default
 * shared preferences under "video_position". On the ready and ended states it hides the loading
 * spinner. On the first ready state it also starts the seek-bar updater and applies a one-time
 * start position from the launching intent's "seekplayer" extra. On a playback error it stops the
 * player, prepares it again with the media source given at construction, and calls b.V(true). The
 * player's pendingRestore flag keeps the start-position step to a single run.
 */
package app.player;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;

import d.g.b.a.d0;
import d.g.b.a.e0;
import d.g.b.a.l0.w;
import d.g.b.a.y;

public class PlayerEventListener implements y.b_2 {

    public final LiveCricetStramingMyVideoPlayer player;
    public final d.g.b.a.l0.j mediaSource;
    public PlayerEventListener(LiveCricetStramingMyVideoPlayer player, d.g.b.a.l0.j mediaSource) {
        this.player = player;
        this.mediaSource = mediaSource;
    }

    @Override
    public void n(w trackGroups, d.g.b.a.n0.g trackSelections) {

    }
    @Override
    public void b(boolean playWhenReady, int playbackState) {
        // This runs on every state or play-when-ready change, so the saved position is rewritten
        // each time.
        player.unusedCounter = player.exoPlayer.m0();
        PreferenceStore preferenceStore = player.preferenceStore;
        // The preferences and editor are fetched again and stored back on the shared
        // PreferenceStore. commit writes synchronously on the calling thread.
        preferenceStore.preferences =
                PreferenceManager.getDefaultSharedPreferences(preferenceStore.context);
        preferenceStore.editor = preferenceStore.preferences.edit();
        preferenceStore.editor.putInt("video_position", player.unusedCounter);
        preferenceStore.editor.commit();

            // 3 is the ready state, 4 the ended state
            switch (playbackState) {
                case 4:
                        player.loadingProgress.setVisibility(View.GONE);
                    break;

                case 3:
                        player.loadingProgress.setVisibility(View.GONE);
                    player.progressSeekBar.setMax((int) player.exoPlayer.getDuration());
                    // The updater is posted one second later, on every transition into the ready
                    // state.
                    player.progressSeekBar.postDelayed(player.progressUpdater,1000);
                    if (!player.pendingRestore) {
                        // The flag is set before seeking, so later ready states, such as after
                        // buffering, skip this block.
                        player.pendingRestore = true;
                        // Popup launches skip the restore. Otherwise "seekplayer" is expected to
                        // be "last", "0" for no seek, or a numeric position.
                        if (player.exoPlayer != null && !player.getIntent().getBooleanExtra("isfrompopup", false)) {
                            if (player.getIntent().getStringExtra("seekplayer")
                                    .equalsIgnoreCase("last")) {
                                try {
                                    // For "last", the code waits 500 ms and then seeks to five
                                    // seconds before the end. For a 600000 ms duration the target
                                    // is 595000.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            d0 exoPlayer = player.exoPlayer;
                                            long range = exoPlayer.getDuration() - 5000;
                                            exoPlayer.b.l0(range);
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                }
                            }
                            else if (!player.getIntent().getStringExtra("seekplayer").equalsIgnoreCase("0")) {
                                try {
                                    // Any other value is parsed as a number: "120000" seeks to
                                    // 120000. A non-numeric value throws, and the catch ignores
                                    // it.
                                    long range = Long.parseLong(player.getIntent().getStringExtra("seekplayer"));
                                    player.exoPlayer.b.l0(range);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    break;
            }
    }

    @Override
    public void c(boolean isLoading) {
    }

    @Override
    public void j() {
    }

    @Override
    public void o(boolean loading) {
    }
    @Override
    public void h(d.g.b.a.h error) {
        // The retry happens immediately with the same mediaSource. If it fails again, this
        // callback runs again.
        player.exoPlayer.b.stop();
        player.exoPlayer.b.b(mediaSource);
        player.exoPlayer.b.V(true);
    }

    @Override
    public void p(d.g.b.a.w parameters) {

    }

    @Override
    public void d(int repeatMode) {
    }

    @Override
    public void g(int reason) {
    }

    @Override
    public void f(e0 timeline, Object manifest, int reason) {
    }
}
