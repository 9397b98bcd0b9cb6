/*
 * Runs a full-screen video player screen around the player object held in exoPlayer, with its own
 * overlay controls and touch gestures. onCreate sets window flags, schedules the ad countdown,
 * requests audio focus, binds views and wires listeners, then shows a one-time guide dialog.
 * onStart builds the player once from the intent's "url" and "uagent" extras, and onPause,
 * onResume, onBackPressed and onDestroy drive it through the screen's lifecycle. Touches on
 * playerView all reach onTouch: a vertical drag changes window brightness on the left half and
 * music volume on the right half, a horizontal drag seeks, and a short tap toggles the overlays
 * with a 4-second auto-hide. Gesture fields set on ACTION_DOWN are read by the later MOVE and UP
 * events of the same touch, so these handlers rely on the event order.
 */
package com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import b.b.c.h;
import b.n.a.j;
import b.n.a.r;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelrivik.starsportsipllive.R;

import d.g.b.a.a0;
import d.g.b.a.d0;
import d.g.b.a.e_2;
import d.g.b.a.g;
import d.g.b.a.g0.d_2;
import d.g.b.a.n0.c_2;
import d.g.b.a.p0.l;
import d.g.b.a.p0.n;
import d.g.b.a.r0.k;
import d.g.b.a.z;
import app.ads.AdConfig;
import app.player.AdCountdownRunnable;
import app.player.FadeListener;
import app.player.HideControlsRunnable;
import app.player.PlayerEventListener;
import app.player.PlayerVideoListener;
import app.player.PreferenceStore;
import app.player.VideoSizeChangedListener;
import app.player.ViewFadeHelper;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The screen itself. It sets itself as playerView's touch listener and is added to exoPlayer.g in
 * onStart; its k overrides at the end have empty bodies.
 */
@SuppressLint("WrongConstant")
public class LiveCricetStramingMyVideoPlayer extends h implements View.OnTouchListener, k {

    /**
     * scaleMode starts from this constant, but the fullscreen button treats scaleMode as a step
     * counter from 0 to 4. The first press lands on FILL only because RESIZE_MODE_FIT is 0 in
     * AspectRatioFrameLayout.
     */
    public final static int DEFAULT_SCALE_MODE = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    public String placeholder = "zzz";
    /**
     * Holds SystemClock.elapsedRealtime() at the last short tap, or 0 before any tap. ACTION_UP
     * compares it against a 2000 ms window.
     */
    public long lastTapTime = 0;
    public int scaleMode = DEFAULT_SCALE_MODE;
    public int trackIndex = -1;
    /**
     * Used only by showInfoText. Each call clears its queue, so only the latest message is
     * followed by the delayed fade.
     */
    public Handler uiHandler = new Handler();
    public boolean pendingRestore = false;
    public LinearLayout playerControls, brightnessSliderContainer, brightnessCenterText, topLayout, volumeContainer, volumeCenterLayout;
    public RelativeLayout bottomLayout;
    public ImageButton nextButton, pauseButton, previousButton, lockButton, unlockButton, playButton;
    public AudioManager audioManager;
    /**
     * The three dragging flags record which gesture the current touch has committed to, and each
     * ACTION_DOWN resets them. The two side flags record which half of the screen the finger went
     * down in. While controlsLocked is true, a tap can hide the overlays but never show them.
     */
    public boolean brightnessDragging, volumeDragging, controlsLocked, hideOrientationButton, brightnessSideTouch, volumeSideTouch, seekGesture;
    public ImageView fullScreenButton, orientationButton, moreButton, backButton, screenshotButton, equalizerButton, volumeCenterIcon, windowButton;
    public TextView durationText, positionText, titleText, volumeCenterText, scaleText, infoText, brightnessPercText;
    public SeekBar progressSeekBar;
    /**
     * screenHeightFloat is the divisor that maps vertical drag pixels to brightness and volume.
     * startBrightness holds the brightness on a 0..255 scale, captured when a brightness drag
     * begins.
     */
    public float screenHeightFloat, startBrightness;
    public ProgressBar brightnessSlider, volumeProgressBar, loadingProgress;
    public Display display;
    public String videoUrl, lastUrl;
    public ViewConfiguration vc;
    /**
     * Rounded-up pixel offsets of the current move from the touch-down point, used only to pick
     * between a vertical and a horizontal gesture.
     */
    public long deltaX, deltaY;
    public Handler autoHideHandler, adHandler, controlsHandler;
    public d0 exoPlayer;
    /**
     * screenWidthPx and screenHeightPx come from the display size measured once in onCreate.
     * onTouch swaps them when the display reports ROTATION_90.
     */
    public int screenWidthPx, screenHeightPx, initialBrightness, unusedCounter, currentOrientation;
    public Point screenSize;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * startVolume is the music stream volume when a volume drag begins; every move event of that
     * drag is computed from it.
     */
    public int audioSessionId, startVolume;
    /**
     * Set once the overlay permission screen has been launched. onResume clears it and, if
     * permission is now granted, starts the floating service.
     */
    public boolean overlayPermissionRequested;
    public CircularProgressIndicator loadingIndicator;
    public CardView adCard;
    /**
     * Holds an AdCountdownRunnable. onBackPressed and onDestroy cast it back to reach its
     * countdown.
     */
    public Runnable adRunnable;
    public PlayerView playerView;
    /**
     * Filled from the "uagent" extra in onCreate. In onStart an empty value selects the default
     * agent built from the package name.
     */
    public String userAgent = "";

    public LiveCricetStramingMyVideoPlayer() {

    }

    /**
     * Captures the display size in pixels and the display height, and must run before any drag,
     * since onTouch divides by screenHeightFloat and splits the screen using the stored width.
     */
    public final void initScreenMetrics() {
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        screenWidthPx = screenSize.x;
        screenHeightPx = screenSize.y;
        screenHeightFloat = getResources().getDisplayMetrics().heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
    }

    /**
     * Each call posts its own hide on a new Handler and cancels nothing. If the button is pressed
     * twice within a second, the first pending hide can remove the newer label early.
     */
    public final void hideScaleTextLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleText.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Needs bindViews to have run first, because every listener here dereferences a view field. A
     * missing view throws inside onCreate's try block, and the later listeners are then never set.
     */
    public final void setupListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause swap the two buttons' visibility and call b.V with true or false,
                // gated on the current value of c0(). Pause also clears controlsHandler's queue.
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if (exoPlayer != null && !exoPlayer.c0()) {
                    exoPlayer.b.V(true);
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                if (exoPlayer != null && exoPlayer.c0()) {
                    exoPlayer.b.V(false);
                    if (controlsHandler != null) {
                        controlsHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode steps 0 to 4 and back. 1 is FILL, 2 is FIXED_HEIGHT, 3 is ZOOM, and 4
                // is FIT, which resets the counter to 0. The next press goes to 1 again.
                // The default branch runs only if scaleMode held a value outside 0..3 before the
                // press; it applies FIT and resets to 0.
                scaleMode++;
                // Worked example: scaleMode starts at 0, so presses give 1 (FILL), 2
                // (FIXED_HEIGHT), 3 (ZOOM) and 4, which applies FIT and resets to 0.
                switch (scaleMode) {
                    default:
                        try {
                            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                            scaleText.setVisibility(View.VISIBLE);
                            scaleText.setText(R.string.scale_FIT);
                            hideScaleTextLater();
                            scaleMode = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            d.g.b.d.a_2.b0(LiveCricetStramingMyVideoPlayer.this, "2 Some Error Occurs");
                        }
                        break;
                    case 1:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_fill);
                        hideScaleTextLater();
                        break;
                    case 2:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_crop);
                        hideScaleTextLater();
                        break;
                    case 3:
                        // This is the only step that also builds a message for each renderer in
                        // exoPlayer.a whose d() is 2, setting d(4) and c(1) and finishing with
                        // b(). The other steps change only the view's resize mode.
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        if (exoPlayer != null) {
                            for (a0 renderer : exoPlayer.a) {
                                if (renderer.d() == 2) {
                                    z rendererMessage = exoPlayer.b.c(renderer);
                                    rendererMessage.d(4);
                                    rendererMessage.c(1);
                                    rendererMessage.b();
                                }
                            }
                        }
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_stretch);
                        hideScaleTextLater();
                        break;
                    case 4:
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        scaleText.setVisibility(View.VISIBLE);
                        scaleText.setText(R.string.scale_FIT);
                        hideScaleTextLater();
                        scaleMode = 0;
                        break;
                }
            }
        });

        orientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current configuration rather than a stored value. Any orientation
                // other than portrait or landscape matches neither case, so the press does
                // nothing. After a press, the requested orientation stays fixed until changed
                // again.
                currentOrientation = getResources().getConfiguration().orientation;
                switch (currentOrientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls from progressUpdater arrive with
                // fromUser false, so they do not feed back into a seek.
                if (fromUser && exoPlayer != null) {
                    exoPlayer.b.l0(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // onTouch always returns true, so playerView consumes every touch event it receives.
        playerView.setOnTouchListener(this);

        // Lock Button Click Listener
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides all overlay groups and sets controlsLocked, so taps handled in
                // onTouch cannot bring them back until the unlock button is pressed.
                unlockButton.setVisibility(View.VISIBLE);
                controlsLocked = true;
                topLayout.setVisibility(View.GONE);
                playerControls.setVisibility(View.GONE);
                lockButton.setImageResource(R.drawable.ic_lock);
                orientationButton.setVisibility(View.GONE);
                screenshotButton.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
        });

// Unlock Button Click Listener
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the same groups that locking hid. It does not reschedule an auto-hide,
                // so they stay visible until the next tap.
                unlockButton.setVisibility(View.GONE);
                controlsLocked = false;
                topLayout.setVisibility(View.VISIBLE);
                playerControls.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                orientationButton.setVisibility(View.VISIBLE);
                screenshotButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
// More Button Click Listener
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

// Back Button Click Listener
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the onBackPressed override, so this button and the system back
                // key share the same pause and ad cleanup.
                onBackPressed();
            }
        });
    }

    /**
     * Looks up every view in saxplayeractivity_player and gets the AudioManager used by volume
     * drags and onDestroy. It must run before setupListeners.
     */
    @SuppressLint("WrongConstant")
    public final void bindViews() {
        playerView = findViewById(R.id.exo_player_view);
        nextButton = findViewById(R.id.imb_next);
        pauseButton = findViewById(R.id.imb_pause);
        playButton = findViewById(R.id.imb_play);
        previousButton = findViewById(R.id.imb_prev);
        fullScreenButton = findViewById(R.id.imb_full);
        durationText = findViewById(R.id.tv_exo_duration);
        positionText = findViewById(R.id.tv_exo_position);
        progressSeekBar = findViewById(R.id.exo_progress_seek);
        orientationButton = findViewById(R.id.imb_orientation);
        playerControls = findViewById(R.id.lv_player_control);
        brightnessSliderContainer = findViewById(R.id.brightness_slider_container);
        brightnessSlider = findViewById(R.id.brightness_slider);
        brightnessCenterText = findViewById(R.id.brightness_center_text);
        brightnessPercText = findViewById(R.id.brigtness_perc_center_text);
        lockButton = findViewById(R.id.btn_lock);
        unlockButton = findViewById(R.id.btn_unlock);
        topLayout = findViewById(R.id.lv_top);
        titleText = findViewById(R.id.tv_title);
        volumeContainer = findViewById(R.id.lv_volume_container);
        volumeProgressBar = findViewById(R.id.pb_volume);
        volumeCenterIcon = findViewById(R.id.img_volumeCenter);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeCenterLayout = findViewById(R.id.lv_containerCenter_volume);
        volumeCenterText = findViewById(R.id.tv_vol_centerText);
        moreButton = findViewById(R.id.img_more_player);
        backButton = findViewById(R.id.img_player_back);
        loadingProgress = findViewById(R.id.pr_player);
        scaleText = findViewById(R.id.tv_player_screenScale);
        bottomLayout = findViewById(R.id.bottom_layout);
        screenshotButton = findViewById(R.id.imb_screenshot);
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exoPlayer != null) {
                    long currentPositionMicros = TimeUnit.MILLISECONDS.toMicros(exoPlayer.getCurrentPosition()); // Convert current position to microseconds
                }
            }
        });
        equalizerButton = findViewById(R.id.img_equilizer);
        windowButton = findViewById(R.id.img_window);
        // The same listener is attached again in onCreate outside its try block. Either binding
        // calls startFloatingMode.
        windowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFloatingMode(LiveCricetStramingMyVideoPlayer.this);
            }
        });
        equalizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colors are read into static fields of d.c.a.a_2 before the fragment is created.
                // The fragment then gets a bundle carrying audioSessionId under "audio_session_id"
                // and is added under tag "eq". Any exception is printed and the click does nothing
                // more.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", audioSessionId);
                    try {
                        d.c.a.a_2.w0 = b.i.c.a_2.b(LiveCricetStramingMyVideoPlayer.this, R.color.black);
                        d.c.a.a_2.u0 = b.i.c.a_2.b(LiveCricetStramingMyVideoPlayer.this, R.color.white);
                        b.i.c.a_2.b(LiveCricetStramingMyVideoPlayer.this, R.color.colorPrimary);
                        b.i.c.a_2.b(LiveCricetStramingMyVideoPlayer.this, R.color.colorPrimary);
                        d.c.a.a_2.v0 = b.i.c.a_2.b(LiveCricetStramingMyVideoPlayer.this, R.color.colorPrimary);
                        Bundle bundleVar = new Bundle();
                        bundleVar.putInt("audio_session_id", audioSessionId);
                        d.c.a.a_2 fragment = new d.c.a.a_2();
                        fragment.l0(bundleVar);
                        j fragmentManager = s();
                        fragment.d0 = false;
                        fragment.e0 = true;
                        r transaction = fragmentManager.a();
                        transaction.b(fragment, "eq");
                        ((b.n.a.a_2) transaction).f(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds. Hours appear only when above 0,
     * minutes are not padded, and seconds get one leading zero below 10. Worked examples:
     * 3,725,000 gives "1:2:05", 65,000 gives "1:05", and 0 gives "0:00".
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / 1000 / 60 / 60);
        int minutes = (int) (millis / 1000 / 60 % 60);
        int second = (int) (millis / 1000 % 60);
        String formattedString = "";
        if (hours > 0) {
            formattedString += hours + ":";
        }
        formattedString += minutes + ":";
        if (second < 10) {
            formattedString += "0" + second;
        } else {
            formattedString += second;
        }
        return formattedString;
    }

    /**
     * Copies the title, url and uagent extras into the service intent under the keys title, v_url
     * and u_agent. From Android O it uses startForegroundService. If the start throws, finish() is
     * skipped and the player screen stays open.
     */
    public final void startFloatingService() {
        try {
            Intent i = new Intent(LiveCricetStramingMyVideoPlayer.this, FloatingService.class);
            i.putExtra("title", getIntent().getStringExtra("title"));
            i.putExtra("v_url", getIntent().getStringExtra("url"));
            i.putExtra("u_agent", getIntent().getStringExtra("uagent"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(i);
            } else {
                startService(i);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when all three overlays are visible. While hideOrientationButton keeps the
     * orientation button hidden, this is always false, so taps only ever show the controls.
     */
    public final boolean areControlsVisible() {
        return playerControls.getVisibility() == View.VISIBLE &&
                topLayout.getVisibility() == View.VISIBLE &&
                orientationButton.getVisibility() == View.VISIBLE;

    }

    /**
     * Re-finds the label, resets its alpha to 1 and clears uiHandler. During a seek drag, each
     * move event restarts the 500 ms wait, so the label stays fully visible until the finger
     * pauses.
     */
    @SuppressLint("WrongConstant")
    public void showInfoText(String value) {
        infoText = findViewById(R.id.tv_info_1);
        infoText.setVisibility(View.VISIBLE);
        infoText.setAlpha(1);
        infoText.setText(value);

        // Cancel pending handler calls to avoid posting old messages
        uiHandler.removeCallbacksAndMessages(null);

        // Schedule fade-out effect after 500 ms
        uiHandler.postDelayed(new ControlsFadeHost() {
            @Override
            public void run() {
                // Set up the fade-out animation
                ViewFadeHelper fadeHelper = new ViewFadeHelper(infoText);
                // The fade is built on infoText with a(0.0F) and c(200L) on its animator, and a
                // ControlsFadeTarget is set as its listener.
                ViewFadeHelper.FadeAnimation fade = new ViewFadeHelper.FadeAnimation(fadeHelper);
                fade.animator.a(0.0F);
                fade.animator.c(200L);
                fade.listener = new ControlsFadeTarget() {

                };
            }
        }, 500);
    }

    // The 500 ms fade start (holding the player) and its end-of-fade target (holding its host).
    public abstract class ControlsFadeHost implements Runnable {
        /**
         * Reference to the enclosing player screen, available to subclasses built inside it.
         */
        public final LiveCricetStramingMyVideoPlayer player = LiveCricetStramingMyVideoPlayer.this;

        public class ControlsFadeTarget extends FadeListener {
            /**
             * Reference to the host that created this target.
             */
            public final ControlsFadeHost owner = ControlsFadeHost.this;
        }
    }

    /**
     * Both millisecond values pass through J as decimal strings and are joined as "position /
     * duration". The seek gesture passes its unclamped target here, so the label can show values
     * beyond either end.
     */
    public final String formatPositionAndDuration(long position, long duration) {
        String formattedPosition = d.g.b.d.a_2.J(String.valueOf(position));
        String formattedDuration = d.g.b.d.a_2.J(String.valueOf(duration));
        return formattedPosition + " / " + formattedDuration;
    }

    /**
     * On Android M and later without overlay permission, this opens that app's overlay settings
     * with request code 2084 and sets the flag that onResume checks. Otherwise it starts the
     * service, which also finishes this screen. Exceptions are only printed.
     */
    public static void startFloatingMode(LiveCricetStramingMyVideoPlayer activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
                String packageName = activity.getPackageName();
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName));
                activity.startActivityForResult(intent, 2084);
                activity.overlayPermissionRequested = true;
            } else {
                activity.startFloatingService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes go to the superclass. A 2084 result other than RESULT_OK
        // is ignored here, and the overlay flag is still checked in onResume.
        if (requestCode != 2084) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            startFloatingService();
        }
    }

    /**
     * Registered with requestAudioFocus in onCreate and dropped with abandonAudioFocus in
     * onDestroy. Every branch checks exoPlayer for null, because focus changes can arrive before
     * onStart builds the player or after onDestroy clears it.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    // A full or transient loss pauses the player, a ducking loss lowers its volume,
                    // and regaining focus restores the volume and plays.
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            // Set volume level to desired levels
                            if (exoPlayer != null) {
                                exoPlayer.h(1.0F);
                                exoPlayer.b.V(true);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            if (exoPlayer != null) {
                                exoPlayer.b.V(false);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            // Lower the volume; keep playing.
                            if (exoPlayer != null) {
                                exoPlayer.h(0.2F);
                            }
                            break;

                    }
                }
            };

    @Override
    public void onBackPressed() {
        if (exoPlayer != null) {
            exoPlayer.b.V(false);
        }
        // The empty catch swallows any failure here, such as a null handler, so finish() below
        // still runs.
        try {
            // This stops the pending and the running ad countdown so neither can fire after the screen finishes.
            adHandler.removeCallbacks(adRunnable);
            ((AdCountdownRunnable) adRunnable).countdown.cancel();
        } catch (Exception e) {

        }
        e.a();
        finish();
    }

    /**
     * Window flags are set before setContentView. The ad countdown is posted first, after
     * AdConfig's delay in seconds times 1000; for example, 30 gives 30,000 ms.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.saxplayeractivity_player);
        loadingIndicator = findViewById(R.id.circular_progress);
        adCard = findViewById(R.id.ad_dialog);
        adHandler = new Handler();
        adRunnable = new AdCountdownRunnable(this);
        AdConfig adConfig = AdConfig.getInstance(this);
        adHandler.postDelayed(adRunnable, adConfig.adDelaySeconds * 1000);
        // The "firsttimepref" file holds only the "isfirst" flag that controls the guide dialog
        // below.
        prefs = getSharedPreferences("firsttimepref", MODE_PRIVATE);
        editor = prefs.edit();
        try {
            vc = ViewConfiguration.get(this);
            vc.getScaledTouchSlop();
            // The system brightness setting, defaulting to 0 when absent. It becomes the
            // brightness slider's starting progress.
            initialBrightness = Settings.System.getInt(
                    getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 0);
            AudioManager am;
            // Requested in its own try block, so an audio failure does not skip view binding and
            // listener setup below.
            try {
                am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            initScreenMetrics();
            bindViews();
            // Created before any drag or progress update, because brightness drags and
            // progressUpdater both write through preferenceStore.
            preferenceStore = new PreferenceStore(this);
            controlsHandler = new Handler();
            autoHideHandler = new Handler();

            if (hideOrientationButton) {
                orientationButton.setVisibility(View.GONE);
            }
            brightnessSlider.setProgress(initialBrightness);
            // A non-null value lets onStart's videoUrl check pass. The stream the player opens
            // comes from the "url" extra instead.
            videoUrl = "";
            userAgent = getIntent().getStringExtra("uagent");
            titleText.setText(getIntent().getStringExtra("title"));
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
            d.g.b.d.a_2.b0(LiveCricetStramingMyVideoPlayer.this, "9 Some Error Occurs");
        }
        // Bound again outside the try block, so the window button still works if setup above threw
        // before bindViews finished.
        windowButton = findViewById(R.id.img_window);
        windowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFloatingMode(LiveCricetStramingMyVideoPlayer.this);
            }
        });
        // The flag is written before the dialog is shown, so the guide appears on one launch only,
        // even if the screen closes without it being dismissed. Tapping its content or cancelling
        // dismisses it.
        if (!prefs.getBoolean("isfirst", false)) {
            editor.putBoolean("isfirst", true).apply();
            // First launch: show the player guide
            Dialog dialog = new Dialog(LiveCricetStramingMyVideoPlayer.this);
            View view_dialog = getLayoutInflater().inflate(R.layout.player_guide_dialog, null);
            dialog.setContentView(view_dialog);
            view_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    /**
     * Its preferences and editor fields are reassigned before every write, so each write goes to
     * the default shared preferences of preferenceStore.context.
     */
    public PreferenceStore preferenceStore;

    /**
     * Calls a() on the player and clears the field, then abandons audio focus and cancels the ad
     * countdown. The empty catch covers a null audioManager or adHandler when onCreate failed
     * early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.a();
            exoPlayer = null;
        }
        try {
            audioManager.abandonAudioFocus(audioFocusListener);
            adHandler.removeCallbacks(adRunnable);
            ((AdCountdownRunnable) adRunnable).countdown.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * The counterpart to onResume. Both call b.V on the player, with false here and true there,
     * whenever it exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.b.V(false);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // The player is built in onStart. Whenever it exists, V(true) and T() are called on it, so
        // playback paused in onPause goes on.
        if (d.g.b.a.q0.p.a <= 23 || exoPlayer != null) {
            try {
                if (exoPlayer != null) {
                    exoPlayer.b.V(true);
                    exoPlayer.T();
                }
            } catch (Exception e) {

            }
        }
        // Covers a return from the overlay settings screen. The flag is cleared first, so the
        // check runs once per request.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                startFloatingService();
            }
        }
        super.onResume();
    }

    /**
     * The player is built only while exoPlayer is null, so returning to the screen reuses the
     * existing one. A MediaPlayer first probes videoUrl to attach VideoSizeChangedListener, and it
     * is released if probing throws.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (exoPlayer == null) {
            if (videoUrl != null) {
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(videoUrl);
                    mp.prepare();
                    mp.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
                } catch (Exception e) {
                    mp.release();
                }
                // One bandwidth meter is shared by the track selection factory and the data source
                // factory.
                l bandwidthMeter = new l();

                d.g.b.a.n0.a_2.a_3 trackSelectionFactory = new d.g.b.a.n0.a_2.a_3(bandwidthMeter);
                c_2 trackSelector = new c_2(trackSelectionFactory);
                g renderersFactory =
                        new g(this);
                e_2 loadControl = new e_2();
                exoPlayer = new d0(renderersFactory, trackSelector, loadControl);
                // Turns off PlayerView's built-in controller, so the layout's own overlays and
                // onTouch are the only controls.
                playerView.setUseController(false);
                playerView.requestFocus();
                playerView.setPlayer(exoPlayer);
                exoPlayer.b.V(true);
                Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                n dataSourceFactory;
                // An empty user agent selects the default built from the package name. Otherwise
                // the "uagent" extra is used.
                if (userAgent.equalsIgnoreCase("")) {
                    dataSourceFactory = new n(this, d.g.b.a.q0.p.k(this, getPackageName()), bandwidthMeter);
                } else {
                    dataSourceFactory = new n(this, userAgent, bandwidthMeter);
                }
                d.g.b.a.l0.a0.j
                        mediaSource =
                        new d.g.b.a.l0.a0.j(uri, dataSourceFactory, 1,
                                null, null);
                // The player is given mediaSource itself, while this wrapper goes only to
                // PlayerEventListener.
                d.g.b.a.l0.j source = new d.g.b.a.l0.j(mediaSource);

                // Prepare the player with the source.
                exoPlayer.b.b(mediaSource);

                exoPlayer.b.g0(new PlayerEventListener(this, source));
                exoPlayer.b.V(true);
                // Clearing g before adding this screen makes it the only entry in that list.
                exoPlayer.g.clear();
                exoPlayer.g.add(this);
                exoPlayer.h.add(new PlayerVideoListener(LiveCricetStramingMyVideoPlayer.this));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public long lastTouchDownTime;
    public float initialTouchX, initialTouchY;
    public float gestureStartX, gestureStartY;
    public long seekStartPosition;
    public float finalTouchX, finalTouchY;
    /**
     * A gesture type is picked only while the finger is within 80 px of the touch-down point on
     * both axes. Example: if the first move event arrives 100 px away, no drag mode starts for the
     * rest of that touch.
     */
    private static final float SWIPE_THRESHOLD = 80f;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            float touchX = event.getX();
            float touchY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stores the press time and start point and resets all three drag flags. Each
                    // touch starts with no gesture chosen.
                    lastTouchDownTime = Calendar.getInstance().getTimeInMillis();
                    initialTouchX = event.getX();
                    initialTouchY = event.getY();
                    gestureStartX = touchX;
                    gestureStartY = touchY;
                    volumeDragging = brightnessDragging = seekGesture = false;
                    int screenWidth;
                    // Worked example: sizes measured as 1080 by 2340 and a display at ROTATION_90
                    // give a width of 2340, so the split falls at x = 1170. Other rotations use
                    // the stored width.
                    if (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90) {
                        screenWidth = screenHeightPx;
                    } else {
                        screenWidth = screenWidthPx;
                    }
                    // The right half, including the exact midpoint, controls volume; the left half
                    // controls brightness. With a width of 1080, x = 540 picks volume.
                    if (event.getX() >= screenWidth / 2) {
                        brightnessSideTouch = false;
                        volumeSideTouch = true;
                    } else {
                        brightnessSideTouch = true;
                        volumeSideTouch = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Math.ceil rounds toward positive infinity: an offset of 3.2 becomes 4, and
                    // -3.2 becomes -3.
                    deltaX = (long) Math.ceil(event.getX() - initialTouchX);
                    deltaY = (long) Math.ceil(event.getY() - initialTouchY);
                    float deltaYGesture = touchY - gestureStartY;
                    float dx = Math.abs(touchX - gestureStartX);
                    float dx_seek = (event.getX() - gestureStartX);
                    float dy = Math.abs(deltaYGesture);

                    // Vertical wins when |deltaY| > |deltaX|, and horizontal wins in the reverse
                    // case. When the two are equal, nothing is chosen and the next move event
                    // tries again.
                    if (!volumeDragging && !brightnessDragging && !seekGesture && (dx <= SWIPE_THRESHOLD && dy <= SWIPE_THRESHOLD)) {
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            if (brightnessSideTouch) {
                                brightnessDragging = true;
                                android.view.WindowManager.LayoutParams layout = getWindow().getAttributes();
                                // A negative window brightness means the window follows the system
                                // setting, so the 0..255 system value is read. Otherwise the
                                // window's 0..1 value is scaled up; for example, 0.5 gives 127.5.
                                // If the setting is missing, startBrightness keeps the value from
                                // the previous drag.
                                if (layout.screenBrightness < 0) {
                                    try {
                                        startBrightness = Settings.System.getInt(
                                                getContentResolver(),
                                                Settings.System.SCREEN_BRIGHTNESS);
                                    } catch (Settings.SettingNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    startBrightness = layout.screenBrightness * 255.0f;
                                }
                            } else if (volumeSideTouch) {
                                volumeDragging = true;
                                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }
                        } else if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            seekGesture = true;
                            // The seek offset is measured from this position. Without a player it
                            // is 0.
                            seekStartPosition = exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
                        }
                    }

                    if (seekGesture) {
                        if (dx_seek >= 0) {
                            if (exoPlayer != null) {
                                // The finger offset in pixels is added directly to the position in
                                // milliseconds. At that scale 1 px equals 1 ms, and it is measured
                                // from the touch-down point and added to the position the seek
                                // gesture started at.
                                long seekPosition = (long) (seekStartPosition + dx_seek);
                                // Worked example: a start of 60,000 and 300 px to the right gives
                                // 60,300. That position is sought only if it is within the
                                // duration, but the label shows it either way. The early return
                                // skips the brightness and volume blocks for this event.
                                if (seekPosition <= exoPlayer.getDuration()) {
                                    exoPlayer.b.l0(seekPosition);
                                }
                                showInfoText(formatPositionAndDuration(seekPosition, exoPlayer.getDuration()));
                            }
                            return true;
                        } else {
                            if (exoPlayer != null) {
                                // Worked example: a start of 200 and 500 px to the left gives
                                // -300. No seek is made, but the label still shows -300.
                                long seekPosition = (long) (seekStartPosition + dx_seek);
                                if (seekPosition >= 0) {
                                    exoPlayer.b.l0(seekPosition);
                                }
                                showInfoText(formatPositionAndDuration(seekPosition, exoPlayer.getDuration()));
                            }
                        }

                    }

                    // The offset is negated so that dragging up raises brightness. A drag over the
                    // full screen height spans three times the 0..255 range. Example: height 2000
                    // and 400 px up give newValue 153; with a start of 100 that is 253/255, about
                    // 0.99. The lower clamp is 0.01, not 0.
                    if (brightnessDragging) {
                        deltaYGesture = -deltaYGesture;
                        int newValue = (int) (deltaYGesture * 255.0f * 3.0f / screenHeightFloat);
                        WindowManager.LayoutParams layout = getWindow().getAttributes();
                        float newBrightnessValue = (startBrightness + newValue) / 255.0f;
                        if (newBrightnessValue >= 1.0f) {
                            layout.screenBrightness = 1;
                        } else if (newBrightnessValue <= 0.0f) {
                            layout.screenBrightness = 0.01f;
                        } else {
                            layout.screenBrightness = newBrightnessValue;
                        }
                        // Each move event stores newValue and startBrightness joined by "//", for
                        // example "153//100.0", under "last_bright".
                        String lastBright = newValue + "//" + startBrightness;
                        preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(preferenceStore.context);
                        preferenceStore.editor = preferenceStore.preferences.edit();
                        preferenceStore.editor.putString("last_bright", lastBright);
                        preferenceStore.editor.apply();
                        brightnessSliderContainer.setVisibility(View.VISIBLE);
                        brightnessCenterText.setVisibility(View.VISIBLE);

                        getWindow().setAttributes(layout);
                        // Worked example: a start of 100 gives a base of 39.2; adding 400 * 300 /
                        // 2000 = 60 gives 99. The result is clamped to 1..100 for the slider and
                        // label.
                        float per = startBrightness * 100.0f / 255.0f;
                        // Show on screen
                        int percentBright = (int) (deltaYGesture * 3.0f * 100.0f / screenHeightFloat + per);
                        if (percentBright > 100) {
                            percentBright = 100;
                        } else if (percentBright < 1) {
                            percentBright = 1;
                        }
                        brightnessSlider.setProgress(percentBright);
                        brightnessPercText.setText(MessageFormat.format(" {0}", percentBright));
                    }
                    // Also negated so that dragging up raises volume. Example: max 15, height
                    // 2000, 400 px up gives 15 * 400 * 3 / 2000 = 9 steps over a start of 5, so 14
                    // is requested. Flag 0 sets the volume without showing system UI.
                    if (volumeDragging) {
                        volumeCenterLayout.setVisibility(View.VISIBLE);
                        deltaYGesture = -deltaYGesture;
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int newVolume = (int) (maxVolume * deltaYGesture * 3.0f / screenHeightFloat);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, startVolume + newVolume,
                                0);
                        // Worked example: a start of 5 of 15 gives 33; adding 60 gives 93, which
                        // is clamped to 0..100. The same percentage goes to exoPlayer.h as 0.93
                        // and to the label and bar.
                        int per = (startVolume * 100) / maxVolume;
                        int newPercentage = (int) (deltaYGesture * 3.0f * 100.0f / screenHeightFloat + per);
                        volumeContainer.setVisibility(View.VISIBLE);
                        if (newPercentage > 100) {
                            newPercentage = 100;
                        } else if (newPercentage < 0) {
                            newPercentage = 0;
                        }
                        // Below 1 percent the mute icon is shown and the number hidden. At 1 or
                        // above, the normal icon and number are shown.
                        if (newPercentage < 1) {
                            volumeCenterIcon.setImageResource(R.drawable.ic_volume_mute);
                            volumeCenterText.setVisibility(View.GONE);
                        } else if (newPercentage >= 1) {
                            volumeCenterIcon.setImageResource(R.drawable.ic_volume);
                            volumeCenterText.setVisibility(View.VISIBLE);
                        }
                        exoPlayer.h(newPercentage / 100f);
                        volumeCenterText.setText(MessageFormat.format(" {0}", newPercentage));
                        volumeProgressBar.setProgress(newPercentage);
                    }
                    break;
                // The brightness and volume overlays are hidden on every lift. A tap needs
                // vertical movement at least as large as horizontal, and a press shorter than 150
                // ms. A still tap with no movement qualifies, since 0 <= 0.
                case MotionEvent.ACTION_UP:
                    // Record the final touch coordinates
                    finalTouchX = event.getX();
                    finalTouchY = event.getY();
                    float deltaXSeekUp = initialTouchX - finalTouchX;
                    float deltaYSeekUp = initialTouchY - finalTouchY;
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    long pressDuration = currentTime - lastTouchDownTime;
                    brightnessSliderContainer.setVisibility(View.GONE);
                    brightnessCenterText.setVisibility(View.GONE);
                    volumeCenterLayout.setVisibility(View.GONE);
                    volumeContainer.setVisibility(View.GONE);
                    float distanceX = Math.abs(deltaXSeekUp);
                    float distanceY = Math.abs(deltaYSeekUp);
                    if (distanceX <= distanceY && pressDuration < 150) {
                        long durationBetweenTaps = SystemClock.elapsedRealtime() - lastTapTime;
                        // Both branches toggle the overlays the same way, but only a tap within
                        // 2000 ms of the previous one first clears the pending auto-hide. Showing
                        // the controls schedules HideControlsRunnable after 4000 ms, and only when
                        // not locked.
                        if (durationBetweenTaps < 2000) {
                            if (autoHideHandler != null) {
                                autoHideHandler.removeCallbacksAndMessages(null);
                            }
                            if (areControlsVisible()) {
                                playerControls.setVisibility(View.GONE);
                                topLayout.setVisibility(View.GONE);
                                orientationButton.setVisibility(View.GONE);
                                screenshotButton.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                if (!controlsLocked) {
                                    playerControls.setVisibility(View.VISIBLE);
                                    topLayout.setVisibility(View.VISIBLE);
                                    screenshotButton.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    if (!hideOrientationButton) {
                                        orientationButton.setVisibility(View.VISIBLE);
                                    }
                                    autoHideHandler.postDelayed(new HideControlsRunnable(this), 4000);
                                }
                            }
                        } else {
                            if (areControlsVisible()) {
                                playerControls.setVisibility(View.GONE);
                                topLayout.setVisibility(View.GONE);
                                orientationButton.setVisibility(View.GONE);
                                screenshotButton.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                if (!controlsLocked) {
                                    playerControls.setVisibility(View.VISIBLE);
                                    topLayout.setVisibility(View.VISIBLE);
                                    screenshotButton.setVisibility(View.VISIBLE);
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    if (!hideOrientationButton) {
                                        orientationButton.setVisibility(View.VISIBLE);
                                    }
                                    autoHideHandler.postDelayed(new HideControlsRunnable(this), 4000);
                                }
                            }
                        }
                        // Updated only for taps, so drags do not shorten the 2000 ms window.
                        lastTapTime = SystemClock.elapsedRealtime();
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.g.b.d.a_2.b0(LiveCricetStramingMyVideoPlayer.this, "Some Error Occurs");
        }
        return true;
    }

    /**
     * Each run reschedules itself on progressSeekBar 1000 ms later, but only while c0() is true.
     * Once c0() returns false the loop stops, and it needs a new post to run again.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (exoPlayer != null) {

                    if (progressSeekBar != null && exoPlayer.c0()) {
                        long duration = exoPlayer.getDuration();
                        long currentPosition = exoPlayer.getCurrentPosition();

                        // Stores the raw position in milliseconds under "video_current". Each
                        // commit() writes synchronously on the UI thread, three times per run.
                        preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(preferenceStore.context);
                        preferenceStore.editor = preferenceStore.preferences.edit();
                        preferenceStore.editor.putLong("video_current", currentPosition);
                        preferenceStore.editor.commit();

                        // Worked example: a position of 65,000 and a duration of 3,725,000 show
                        // "1:05" and "1:2:05". The int cast of the position holds values up to
                        // about 24 days.
                        positionText.setText(formatTime(currentPosition));
                        durationText.setText(formatTime(duration));
                        progressSeekBar.setProgress((int) exoPlayer.getCurrentPosition());

                        String totalText = formatTime(duration);
                        preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(preferenceStore.context);
                        preferenceStore.editor = preferenceStore.preferences.edit();
                        preferenceStore.editor.putString("video_total", totalText);
                        preferenceStore.editor.commit();

                        // "video_duration" receives the formatted current position, not the total;
                        // the total goes to "video_total".
                        String positionValue = formatTime(currentPosition);
                        preferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(preferenceStore.context);
                        preferenceStore.editor = preferenceStore.preferences.edit();
                        preferenceStore.editor.putString("video_duration", positionValue);
                        preferenceStore.editor.commit();
                    }

                    if (exoPlayer.c0()) {
                        progressSeekBar.postDelayed(progressUpdater, 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                d.g.b.d.a_2.b0(LiveCricetStramingMyVideoPlayer.this, "8 Some Error Occurs");
            }

        }
    };

    /**
     * Each k override in this class has an empty body, so the callbacks this screen receives as an
     * entry in exoPlayer.g change nothing here.
     */
    @Override
    public void e(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void i(d_2 decoderCounters) {

    }

    @Override
    public void o(int droppedFrameCount, long elapsedMs) {

    }

    @Override
    public void h(d.g.b.a.o format) {

    }

    @Override
    public void l(Surface surface) {

    }

    @Override
    public void m(d_2 decoderCounters) {

    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }
}
