/*
 * Robolectric tests for the floating player service. Each test reaches it as the app does, through
 * the full-screen player's window button, then drives touch, buttons, seek bars and the error
 * path, and checks positions saved in duration_table. ShadowMediaPlayer serves each URL with a
 * registered 600000 ms length, and idle advances the main looper in virtual time, so timed
 * callbacks run at exact moments.
 */
package com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.StartApp;

import app.player.PlaybackStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {
    /**
     * The streams need only be distinct URLs on the loopback port, since ShadowMediaPlayer looks
     * media up by data source.
     */
    static final String BASE = "http://127.0.0.1:" + StartApp.PORT + "/vod/";

    // The list's intent for a post opens the player; its window button, with the overlay permission, starts the service.
    static ServiceController<FloatingService> start(String file) throws Exception {
        // MediaInfo(600_000, 0) gives a 600000 ms length and no preparation delay, which the
        // 600000 max and the 50 percent for 300000 rely on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + file), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Without this the window button asks for the permission instead of starting the service,
        // as PlayerTest shows.
        ShadowSettings.setCanDrawOverlays(true);
        LiveCricetStramingMyVideoPlayer player = (LiveCricetStramingMyVideoPlayer) StartApp.launch(
                new Intent(app(), LiveCricetStramingMyVideoPlayer.class).putExtra("title", "Match Highlights")
                        .putExtra("url", BASE + file).putExtra("uagent", "Mozilla/5.0").putExtra("seekplayer", "0"));
        player.windowButton.performClick();
        assertTrue(player.isFinishing());
        // Robolectric only records the start request, so the intent is taken from the shadow
        // application and run through a ServiceController, create then startCommand with start id
        // 1.
        Intent intent = shadowOf(app()).getNextStartedService();
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, intent).create().startCommand(0, 1);
        idle(10);
        return service;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void send(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static boolean serviceFlag() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("service", false);
    }

    static boolean playing(FloatingService s) {
        return s.player.b.mediaPlayer.isPlaying();
    }

    @Test
    public void windowButtonOpensAFloatingWindowPlayingTheStream() throws Exception {
        FloatingService s = start("102.mp4").get();
        assertTrue(s.floatingView.isAttachedToWindow());
        assertEquals("Match Highlights", s.titleView.getText().toString());
        assertEquals(DataSource.toDataSource(BASE + "102.mp4"), shadowOf(s.player.b.mediaPlayer).getDataSource());
        // The first listener on b is the PlaybackStateListener, whose source factory carries the
        // uagent extra.
        assertEquals("Mozilla/5.0", ((PlaybackStateListener) s.player.b.listeners.get(0)).mediaSource.factory.userAgent);
        assertTrue(playing(s));
        assertEquals(View.GONE, s.loadingBar.getVisibility());
        assertEquals(View.GONE, s.controlLayout.getVisibility());
        assertTrue(serviceFlag());
    }

    /**
     * A second start command on a live service must leave the first MediaPlayer in END, play the
     * new URL and show the new title.
     */
    @Test
    public void aSecondStartReleasesThePlayerItReplaces() throws Exception {
        ServiceController<FloatingService> c = start("102.mp4");
        MediaPlayer first = c.get().player.b.mediaPlayer;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + "104.mp4"), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // This intent uses the keys the player's hand-off sends, v_url and u_agent, with start id
        // 2.
        c.withIntent(new Intent().putExtra("v_url", BASE + "104.mp4").putExtra("u_agent", "").putExtra("title", "Full Replay"))
                .startCommand(0, 2);
        idle(10);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(playing(c.get()));
        assertEquals("Full Replay", c.get().titleView.getText().toString());
    }

    @Test
    public void controlsDragTapAndErrorRecovery() throws Exception {
        FloatingService s = start("102.mp4").get();
        View root = s.floatingView.findViewById(R.id.root_container);
        // DOWN at (10, 10) then MOVE to (70, 50) shifts the window by 60 and 40, so x 60 and y 140
        // mean it started at (0, 100).
        send(root, MotionEvent.ACTION_DOWN, 10, 10);
        send(root, MotionEvent.ACTION_MOVE, 70, 50);
        assertEquals(60, s.layoutParams.x);
        assertEquals(140, s.layoutParams.y);
        assertSame(s.layoutParams, s.floatingView.getLayoutParams());
        // DOWN and UP at one spot with no move is a tap, and each tap toggles controlLayout.
        send(root, MotionEvent.ACTION_DOWN, 20, 60);
        send(root, MotionEvent.ACTION_UP, 20, 60);
        assertEquals(View.VISIBLE, s.controlLayout.getVisibility());
        send(root, MotionEvent.ACTION_DOWN, 20, 60);
        send(root, MotionEvent.ACTION_UP, 20, 60);
        assertEquals(View.GONE, s.controlLayout.getVisibility());

        s.pauseButton.performClick();
        assertFalse(playing(s));
        assertEquals(View.VISIBLE, s.playButton.getVisibility());
        assertEquals(View.GONE, s.pauseButton.getVisibility());
        s.playButton.performClick();
        assertTrue(playing(s));
        assertEquals(View.GONE, s.playButton.getVisibility());
        assertEquals(View.VISIBLE, s.pauseButton.getVisibility());

        // size is the live params object, so each assert sees the click's change: 240 x 135 to 360
        // x 202 and back.
        ViewGroup.LayoutParams size = s.floatingContainer.getLayoutParams();
        s.screenSizeButton.performClick();
        assertEquals(360, size.width);
        assertEquals(202, size.height);
        s.screenSizeButton.performClick();
        assertEquals(240, size.width);
        assertEquals(135, size.height);

        // Calling the listener with fromUser true acts as a drag; index 7 must reach the music
        // stream as is.
        shadowOf(s.volumeSeekBar).getOnSeekBarChangeListener().onProgressChanged(s.volumeSeekBar, 7, true);
        assertEquals(7, s.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The max is the 600000 ms length, set once the stream was ready.
        assertEquals(600_000, s.progressSeekBar.getMax());
        // After a seek to 300000, one second of play and a progress update put the bar near
        // 301000.
        shadowOf(s.progressSeekBar).getOnSeekBarChangeListener().onProgressChanged(s.progressSeekBar, 300_000, true);
        idle(1000);
        assertEquals(301_000, s.progressSeekBar.getProgress(), 20);

        // Error 1 sends the player down the error path; ten ms later it plays from about 0, not
        // from where it failed.
        shadowOf(s.player.b.mediaPlayer).invokeErrorListener(1, 0);
        idle(10);
        assertTrue(playing(s)); // prepared again
        assertEquals(0, s.player.getCurrentPosition(), 20);
    }

    /**
     * Back and close each save the position under the stream URL before stopping; back also
     * reopens the full-screen player with the same extras.
     */
    @Test
    public void backAndCloseSaveThePlayedPosition() throws Exception {
        ServiceController<FloatingService> c = start("102.mp4");
        FloatingService s = c.get();
        seek(s, 300_000);
        s.backButton.performClick();
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(LiveCricetStramingMyVideoPlayer.class.getName(), back.getComponent().getClassName());
        assertEquals("Match Highlights", back.getStringExtra("title"));
        assertEquals(BASE + "102.mp4", back.getStringExtra("url"));
        assertEquals("Mozilla/5.0", back.getStringExtra("uagent"));
        assertTrue(back.getBooleanExtra("isfrompopup", false));
        // stopSelf only requests the stop; c.destroy() runs onDestroy, after which the window is
        // gone and the flag is false.
        assertTrue(shadowOf(s).isStoppedBySelf());
        c.destroy();
        assertFalse(s.floatingView.isAttachedToWindow());
        assertFalse(serviceFlag());
        // 300000 is half of 600000, hence 50 percent.
        assertEquals("1 " + BASE + "102.mp4 300000 50;", rows(s));

        // the full-screen player opens again on the same stream, without a seek
        LiveCricetStramingMyVideoPlayer player = (LiveCricetStramingMyVideoPlayer) StartApp.launch(back);
        idle(1000);
        assertEquals(1000, player.exoPlayer.getCurrentPosition(), 50);

        s = start("102.mp4").get();
        seek(s, 120_000);
        s.closeButton.performClick();
        assertTrue(shadowOf(s).isStoppedBySelf());
        s = start("104.mp4").get();
        seek(s, 60_000);
        s.closeButton.performClick();
        // A second save for 102.mp4 overwrites its row, keeping id 1 with 120000 ms and 20
        // percent; 104.mp4 gets id 2 with 60000 ms and 10 percent.
        assertEquals("1 " + BASE + "102.mp4 120000 20;2 " + BASE + "104.mp4 60000 10;", rows(s));
    }

    static void seek(FloatingService s, long ms) {
        // Pausing first keeps the position from moving before the save.
        s.pauseButton.performClick();
        s.player.b.l0(ms);
        idle(10);
    }

    static String rows(FloatingService s) {
        StringBuilder out = new StringBuilder();
        // Reads all four columns, unlike getEntries, and joins rows as "id name duration
        // percentage;" in table order.
        try (Cursor c = s.durationDatabase.getReadableDatabase().rawQuery("SELECT id, name, duration, percentage FROM duration_table", null)) {
            while (c.moveToNext()) {
                out.append(c.getInt(0)).append(' ').append(c.getString(1)).append(' ').append(c.getLong(2)).append(' ').append(c.getInt(3)).append(';');
            }
        }
        return out.toString();
    }
}
