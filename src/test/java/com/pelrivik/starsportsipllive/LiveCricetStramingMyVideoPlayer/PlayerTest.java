/*
 * Robolectric tests for the full-screen player activity. Each test opens it with title, url,
 * uagent and seekplayer extras over a ShadowMediaPlayer stream of 600000 ms, then checks seeking,
 * the guide dialog, scaling, orientation, lock, auto-hide, touch gestures, the ad countdown, audio
 * focus, the equalizer and the hand-off to FloatingService. Every delay is virtual time advanced
 * by idle.
 */
package com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer;

import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.pelrivik.starsportsipllive.StartApp;

import app.player.PlayerEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    // post 102 of posts.json, as the list's tap puts it
    static final String URL = "http://127.0.0.1:" + StartApp.PORT + "/vod/102.mp4";

    /**
     * open keeps only the activity; play returns the controller so a test can drive pause, resume,
     * stop and destroy.
     */
    static LiveCricetStramingMyVideoPlayer open(String seek, String agent, boolean fromPopup) throws Exception {
        return play(seek, agent, fromPopup).get();
    }

    static ActivityController<LiveCricetStramingMyVideoPlayer> play(String seek, String agent, boolean fromPopup) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCricetStramingMyVideoPlayer.class)
                .putExtra("title", "Match Highlights").putExtra("url", URL).putExtra("uagent", agent)
                .putExtra("seekplayer", seek);
        // The extra is added only when asked, so tests cover both its absence and true.
        if (fromPopup) {
            intent.putExtra("isfrompopup", true);
        }
        // setup() runs create, start, postCreate, resume and visible; the 10 ms idle then lets the
        // prepare and ready callbacks run.
        ActivityController<LiveCricetStramingMyVideoPlayer> player =
                Robolectric.buildActivity(LiveCricetStramingMyVideoPlayer.class, intent).setup();
        idle(10);
        return player;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static MediaPlayer media(LiveCricetStramingMyVideoPlayer p) {
        return p.exoPlayer.b.mediaPlayer;
    }

    static String agent(LiveCricetStramingMyVideoPlayer p) {
        // The first listener is a PlayerEventListener whose source factory holds the user agent in
        // use.
        return ((PlayerEventListener) p.exoPlayer.b.listeners.get(0)).mediaSource.factory.userAgent;
    }

    static void send(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    // DOWN at the first point, then MOVE through the others
    static void drag(View v, float... xy) {
        // Values are x then y pairs, so (50, 200, 50, 106) is a DOWN at (50, 200) and one MOVE to
        // (50, 106).
        for (int i = 0; i < xy.length; i += 2) {
            send(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
    }

    /**
     * Down and up at one point with no move, so it counts as a tap, not a drag.
     */
    static void tap(View v) {
        send(v, MotionEvent.ACTION_DOWN, 100, 200);
        send(v, MotionEvent.ACTION_UP, 100, 200);
    }

    @Test
    public void playsTheTappedPostAndSeeksToItsEnd() throws Exception {
        LiveCricetStramingMyVideoPlayer p = open("last", "Mozilla/5.0", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the guide, on the first start
        assertEquals("Match Highlights", p.titleText.getText().toString());
        assertEquals(DataSource.toDataSource(URL), shadowOf(media(p)).getDataSource());
        assertEquals("Mozilla/5.0", agent(p));
        assertTrue(media(p).isPlaying());
        assertEquals(View.GONE, p.loadingProgress.getVisibility());
        assertEquals(600_000, p.progressSeekBar.getMax());
        idle(500);
        // 595000 is the 600000 ms length minus 5 s, with 600 ms of slack.
        assertEquals(595_000, p.exoPlayer.getCurrentPosition(), 600);
        idle(1000);
        // The bar is updated once a second, so it trails the position: 595500 after 1.5 s, shown
        // as 9:55 in m:ss against 10:00 for the length.
        assertEquals(595_500, p.progressSeekBar.getProgress(), 100);
        assertEquals("9:55", p.positionText.getText().toString());
        assertEquals("10:00", p.durationText.getText().toString());
        idle(1000);
        // Each further second adds 1000 to the bar, here 596500 or 9:56.
        assertEquals(596_500, p.progressSeekBar.getProgress(), 100);
        assertEquals("9:56", p.positionText.getText().toString());
    }

    @Test
    public void seekplayerUserAgentAndGuideRules() throws Exception {
        // A numeric seekplayer is a position in ms, so 60000 starts a minute in.
        LiveCricetStramingMyVideoPlayer p = open("60000", "", false);
        assertEquals(60_000, p.exoPlayer.getCurrentPosition(), 100);
        // With an empty uagent the agent in use starts with the package name and a slash.
        assertTrue(agent(p).startsWith(p.getPackageName() + "/"));
        // seekplayer 0 plays from the start, so 600 ms of idle gives about 600.
        p = open("0", "Mozilla/5.0", false);
        idle(600);
        assertEquals(600, p.exoPlayer.getCurrentPosition(), 100);
        // Coming from the popup, "last" is ignored and play starts at 0 too.
        p = open("last", "Mozilla/5.0", true);
        idle(600);
        assertEquals(600, p.exoPlayer.getCurrentPosition(), 100);
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // the guide only once
    }

    @Test
    public void playPauseScaleOrientationLockTapAutoHideAndBack() throws Exception {
        LiveCricetStramingMyVideoPlayer p = open("0", "Mozilla/5.0", false);
        // Clicks cycle five steps back to Fill; the labels are the app's own, so FIXED_HEIGHT
        // reads Crop and ZOOM reads Stretch.
        int[] modes = {RESIZE_MODE_FILL, RESIZE_MODE_FIXED_HEIGHT, RESIZE_MODE_ZOOM, RESIZE_MODE_FIT, RESIZE_MODE_FILL};
        String[] labels = {"Fill", "Crop", "Stretch", "Fit", "Fill"};
        for (int i = 0; i < modes.length; i++) {
            p.fullScreenButton.performClick();
            assertEquals(modes[i], p.playerView.resizeMode);
            assertEquals(labels[i], p.scaleText.getText().toString());
            assertEquals(View.VISIBLE, p.scaleText.getVisibility());
            if (i == 2) {
                assertEquals(1, p.exoPlayer.b.scalingMode); // zoom: scale to fit the surface
            }
        }
        // The scale label hides within one second of the last click.
        idle(1000);
        assertEquals(View.GONE, p.scaleText.getVisibility());

        // The button asks for the opposite of the current configuration: portrait asks for
        // landscape, and after +land it asks for portrait.
        p.orientationButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, p.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        p.orientationButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, p.getRequestedOrientation());

        View[] controls = {p.topLayout, p.playerControls, p.bottomLayout, p.orientationButton, p.screenshotButton};
        // Locking hides all five controls and shows only unlockButton; unlocking brings all five
        // back and hides it.
        p.lockButton.performClick();
        for (View v : controls) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, p.unlockButton.getVisibility());
        tap(p.playerView); // a tap does not show them while locked
        assertEquals(View.GONE, p.playerControls.getVisibility());
        p.unlockButton.performClick();
        for (View v : controls) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(View.GONE, p.unlockButton.getVisibility());

        // Controls are visible after unlocking, so the first tap hides them and the second shows
        // them again.
        tap(p.playerView);
        assertFalse(p.areControlsVisible());
        tap(p.playerView);
        for (View v : controls) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // Still up at 3900 ms, gone by 4100 ms: auto-hide fires about 4 s after the tap.
        idle(3900);
        assertTrue(p.areControlsVisible());
        idle(200);
        for (View v : controls) {
            assertEquals(View.GONE, v.getVisibility());
        }

        p.pauseButton.performClick();
        assertFalse(media(p).isPlaying());
        assertEquals(View.VISIBLE, p.playButton.getVisibility());
        p.playButton.performClick();
        assertTrue(media(p).isPlaying());
        assertEquals(View.VISIBLE, p.pauseButton.getVisibility());

        // Back stops playback, drops the pending ad callback from adHandler and finishes the
        // activity.
        p.backButton.performClick();
        assertFalse(media(p).isPlaying());
        assertFalse(p.adHandler.hasCallbacks(p.adRunnable));
        assertTrue(p.isFinishing());
    }

    /**
     * onPause stops playback and onResume starts it again.
     */
    @Test
    public void returningToTheScreenPlaysOn() {
        ActivityController<LiveCricetStramingMyVideoPlayer> player = play("0", "Mozilla/5.0", false);
        player.pause();
        assertFalse(media(player.get()).isPlaying());
        player.resume();
        assertTrue(media(player.get()).isPlaying());
    }

    @Test
    public void leavingDuringTheAdCountdownStopsIt() throws Exception {
        ActivityController<LiveCricetStramingMyVideoPlayer> player = play("0", "Mozilla/5.0", false);
        LiveCricetStramingMyVideoPlayer p = player.get();
        // Two minutes of playback bring the ad card, whose countdown runs 5 s.
        idle(120_000);
        assertEquals(View.VISIBLE, p.adCard.getVisibility());
        p.onBackPressed();
        // The controller then pauses, stops and destroys the activity, so the countdown must not
        // outlive it.
        player.pause().stop().destroy();
        idle(6000); // past the 5 s countdown: nothing throws
        assertEquals(View.VISIBLE, p.adCard.getVisibility()); // the end, which hides it and asks for the interstitial, never ran
    }

    @Test
    public void dragsSetBrightnessVolumeAndPosition() throws Exception {
        LiveCricetStramingMyVideoPlayer p = open("0", "Mozilla/5.0", false);
        // The system setting starts at 51 of 255.
        Settings.System.putInt(p.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        // left half, up a fifth of the 470 px height: +3/5 of the range
        drag(p.playerView, 50, 200, 50, 190, 50, 106);
        // 51 + 152 = 203 of 255, about 0.8, which the slider shows as 80.
        assertEquals((51 + 152) / 255f, p.getWindow().getAttributes().screenBrightness, 0.01);
        assertEquals(View.VISIBLE, p.brightnessSliderContainer.getVisibility());
        assertEquals(80, p.brightnessSlider.getProgress());
        send(p.playerView, MotionEvent.ACTION_UP, 50, 106);
        // A result of 1 rather than about 0.84 shows this drag adds to the window's current 0.8,
        // then clamps at 1, with the slider at 100.
        drag(p.playerView, 50, 200, 50, 190, 50, 100);
        assertEquals(1f, p.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(100, p.brightnessSlider.getProgress());
        send(p.playerView, MotionEvent.ACTION_UP, 50, 100);
        assertEquals(View.GONE, p.brightnessSliderContainer.getVisibility());

        AudioManager audio = p.audioManager;
        // The same drag on the right half changes the music volume instead, to 9, shown as 60 on
        // the volume bar.
        drag(p.playerView, 250, 200, 250, 190, 250, 106);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, p.volumeContainer.getVisibility());
        assertEquals(60, p.volumeProgressBar.getProgress());

        long at = p.exoPlayer.getCurrentPosition();
        // Moving 2000 px right, x 100 to 2100, seeks 2000 ms ahead; the extra 100 is playback
        // during the idle.
        drag(p.playerView, 100, 200, 110, 200, 2100, 200);
        idle(100);
        assertEquals(at + 2000 + 100, p.exoPlayer.getCurrentPosition(), 50);
        // The info text shows mm:ss against the m:ss length.
        assertEquals("00:02 / 10:00", p.infoText.getText().toString());
        assertEquals(View.VISIBLE, p.infoText.getVisibility());
        idle(700); // fades out after half a second, then hides
        assertEquals(View.GONE, p.infoText.getVisibility());
    }

    @Test
    public void adCountdownAudioFocusEqualizerAndFloatingHandOff() throws Exception {
        LiveCricetStramingMyVideoPlayer p = open("0", "Mozilla/5.0", false);
        // The card shows by 120000 ms of play, is gone 5 s later with play going on, and shows
        // again after another 120000 ms.
        idle(120_000 - 10);
        assertEquals(View.VISIBLE, p.adCard.getVisibility());
        idle(5000);
        assertEquals(View.GONE, p.adCard.getVisibility());
        assertTrue(media(p).isPlaying());
        idle(120_000);
        assertEquals(View.VISIBLE, p.adCard.getVisibility());

        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(p.audioManager).getLastAudioFocusRequest().listener;
        // Ducking sets volume 0.2; regaining focus restores 1 and resumes play even after pause
        // was pressed.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, shadowOf(media(p)).getLeftVolume(), 0);
        p.pauseButton.performClick();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(media(p)).getLeftVolume(), 0);
        assertTrue(media(p).isPlaying());

        // The equalizer opens as fragment "eq", shown as a dialog, with the player's audio session
        // id in its arguments.
        p.equalizerButton.performClick();
        idle(10);
        Fragment eq = p.getFragmentManager().findFragmentByTag("eq");
        assertEquals(media(p).getAudioSessionId(), eq.getArguments().getInt("audio_session_id"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Without overlay permission the button asks for it with request code 2084 and keeps the
        // activity open.
        p.windowButton.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals("package:" + p.getPackageName(), ask.intent.getDataString());
        assertEquals(2084, ask.requestCode);
        assertFalse(p.isFinishing());
        // Once granted, the pause and resume round trip starts FloatingService with title, v_url
        // and u_agent, then finishes the activity.
        ShadowSettings.setCanDrawOverlays(true);
        p.onPause();
        p.onResume();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingService.class.getName(), service.getComponent().getClassName());
        assertEquals("Match Highlights", service.getStringExtra("title"));
        assertEquals(URL, service.getStringExtra("v_url"));
        assertEquals("Mozilla/5.0", service.getStringExtra("u_agent"));
        assertTrue(p.isFinishing());
    }
}
