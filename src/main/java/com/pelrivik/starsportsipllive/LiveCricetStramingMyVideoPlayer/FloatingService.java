/*
 * Runs a draggable video player as an overlay window that lives outside any activity. onCreate
 * inflates the layout, adds it to the WindowManager and installs the drag-and-tap handler.
 * onStartCommand then reads the stream extras, binds the views, builds the player and hands this
 * service to the listener classes. progressUpdater and saveDuration push the playback position to
 * the seek bar and to DurationDatabase, keyed by videoPath. onDestroy removes the window, calls
 * a() on the player and drops it; preferenceStore records true on create and start and false on
 * destroy.
 */
package com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelrivik.starsportsipllive.R;

import d.g.b.a.d0;
import d.g.b.a.e_2;
import d.g.b.a.l0.a0.j;
import d.g.b.a.n0.c_2;
import d.g.b.a.p0.l;
import d.g.b.a.p0.n;
import d.g.b.a.q0.p;

import app.player.BackClickListener;
import app.player.CloseClickListener;
import app.player.DurationDatabase;
import app.player.DurationEntry;
import app.player.LayoutListener;
import app.player.PauseClickListener;
import app.player.PlayClickListener;
import app.player.PlaybackStateListener;
import app.player.PlayerStatusListener;
import app.player.PreferenceStore;
import app.player.ProgressSeekListener;
import app.player.ScreenSizeClickListener;
import app.player.VolumeSeekListener;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class FloatingService extends Service {
    public View floatingView;
    public WindowManager windowManager;
    public String userAgent, videoUrl,videoTitle;
    public PlayerView playerView;
    public WindowManager.LayoutParams layoutParams;
    public d0 player;
    public SeekBar progressSeekBar, volumeSeekBar;
    public ImageView screenSizeButton, backButton, playButton, pauseButton, closeButton;
    public LinearLayout volumeLayout;
    public TextView titleView;
    public DurationDatabase durationDatabase;
    public RelativeLayout controlLayout;
    public ProgressBar loadingBar;
    public PreferenceStore preferenceStore;
    public String videoPath;
    /**
     * Time in milliseconds of the last ACTION_DOWN, compared at ACTION_UP to tell a tap from a
     * drag.
     */
    public long lastTapTime;
    /**
     * Set by saveDuration to position over duration as a whole percentage, not to a buffer level.
     */
    public int bufferPercentage;
    public FrameLayout floatingContainer;
    public AudioManager audioManager;
    /**
     * Music stream volume read at each start, used to seed volumeSeekBar.
     */
    public int currentVolume;
    /**
     * Copies the player position in milliseconds to progressSeekBar once per second by reposting
     * itself on the seek bar. It reposts only while player.c0() returns true, so once that is
     * false the loop ends and must be posted again to resume; a caught error also ends it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            try {
                if (player != null) {
                    if (progressSeekBar != null && player.c0()) {
                        progressSeekBar.setProgress((int) player.getCurrentPosition());
                    }
                    if (player.c0()) {
                        progressSeekBar.postDelayed(progressUpdater, 1000);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };



    /**
     * Saves the position for videoPath: it updates the first entry whose name is videoPath,
     * or inserts a new one. Example: at 90,000 ms of 600,000 ms the seconds are 90 and 600, giving
     * 15%. The stored duration is the raw millisecond position.
     */
    public static void saveDuration(final FloatingService service) {

        try {
            long currentDuration, totalDuration;
            currentDuration = service.player.getCurrentPosition();
            totalDuration = service.player.getDuration();

            // Whole seconds, truncated: 90,999 ms becomes 90. A zero duration with zero position
            // gives 0/0.0, which is NaN, and intValue turns that into 0; a positive position over
            // zero gives Infinity, which becomes Integer.MAX_VALUE.
            currentDuration = (int) (currentDuration / 1000);
            totalDuration = (int) (totalDuration / 1000);

            service.bufferPercentage = Double.valueOf((currentDuration / (double) totalDuration) * 100.0).intValue();
            // Every entry is read and scanned in memory rather than queried by name.
            List<DurationEntry> allDurations = service.durationDatabase.getEntries();
            boolean exist = false;
            String tempPlace = "";
            long tempValue = 0;
            int tempId = 0;
            for (DurationEntry durationEntry : allDurations) {
                // Only a stored name equal to videoPath matches.
                if (durationEntry.name != null && durationEntry.name.equals(service.videoPath)) {
                    exist = true;
                    tempPlace = service.videoPath;
                    tempValue = service.player.getCurrentPosition();
                    tempId = durationEntry.id;

                    break;
                }

            }
            if (exist) {
                SQLiteDatabase sqLiteDatabase = service.durationDatabase.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", tempPlace);
                contentValues.put("duration", tempValue);
                contentValues.put("percentage", service.bufferPercentage);

                // The row is picked by the id found in the scan, not by name.
                sqLiteDatabase.update("duration_table", contentValues, "id = ?", new String[]{String.valueOf(tempId)});
            } else {
                SQLiteDatabase sqLiteDatabase = service.durationDatabase.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", service.videoPath);
                contentValues.put("duration", service.player.getCurrentPosition());
                contentValues.put("percentage", service.bufferPercentage);
                sqLiteDatabase.insert("duration_table", null, contentValues);
                sqLiteDatabase.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            durationDatabase = new DurationDatabase(getApplicationContext());
            preferenceStore = new PreferenceStore(getApplicationContext());
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // This lookup uses a local variable and only fills metrics; the windowManager field is
            // assigned further down, before addView.
            try {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            preferenceStore.saveService(true);
            floatingView = LayoutInflater.from(this).inflate(R.layout.hdmxplayerfloating_service_layout, null);
            // Below Android O the overlay uses TYPE_PHONE; from O on, TYPE_APPLICATION_OVERLAY is
            // required for windows drawn over other apps. FLAG_NOT_FOCUSABLE leaves key input to
            // whatever is underneath.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }


            // With the origin at the top-left corner, x and y are pixel offsets from it, so the
            // window starts 100 px down.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = 100;
            //Initialize the Window Manager objectt
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                windowManager.addView(floatingView, layoutParams);
            }

            // A drag moves the window by the finger's raw screen delta from where it went down,
            // added to the window position saved at ACTION_DOWN. Starting at (0, 100) with the
            // finger down at (200, 300) and now at (250, 320), the window moves to (50, 120).
            floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
                private int startParamX, startParamY;
                private float downRawX, downRawY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:


                            lastTapTime = Calendar.getInstance().getTimeInMillis();

                            startParamX = layoutParams.x;
                            startParamY = layoutParams.y;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            layoutParams.x = startParamX + (int) (event.getRawX() - downRawX);
                            layoutParams.y = startParamY + (int) (event.getRawY() - downRawY);
                            windowManager.updateViewLayout(floatingView, layoutParams);
                            return true;

                        case MotionEvent.ACTION_UP:

                            // a short tap toggles the controls
                            if (Calendar.getInstance().getTimeInMillis() - lastTapTime < 150) {
                                boolean isVisible = (controlLayout.getVisibility() != View.GONE && controlLayout.getVisibility() == View.VISIBLE);
                                if (!isVisible) {
                                    controlLayout.setVisibility(View.VISIBLE);
                                } else {
                                    controlLayout.setVisibility(View.GONE);
                                }
                            }
                            return true;
                    }
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The flag is cleared first, so it is stored as false even if removing the view or the
            // player call then throws.
            preferenceStore.saveService(false);
            if (floatingView != null) {
                windowManager.removeView(floatingView);
            }
            if (player != null) {
                // Clearing the field lets progressUpdater, which checks for null, stop touching
                // the player.
                player.a();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Relies on floatingView from onCreate; each start adds one more LayoutListener to the
        // same view tree.
        floatingView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        preferenceStore.saveService(true);
        // v_url fills both videoUrl and videoPath, so saved positions are keyed by the stream URL.
        // Without extras these fields keep their values from an earlier start, or stay null on the
        // first.
        if (intent != null && intent.getExtras() != null) {
            intent.getStringExtra("seekplayer");
            videoUrl = intent.getStringExtra("v_url");
            userAgent = intent.getStringExtra("u_agent");
            videoTitle = intent.getStringExtra("title");
            videoPath = intent.getStringExtra("v_url");
            intent.getLongExtra("video_duration", 0);
        }
        loadingBar = floatingView.findViewById(R.id.progressbar);
        floatingContainer = floatingView.findViewById(R.id.fl_floating);
        playerView = floatingView.findViewById(R.id.exo_popUp_playerView);
        controlLayout = floatingView.findViewById(R.id.rl_control_popUp);
        backButton = floatingView.findViewById(R.id.img_backToActivity_popUp);
        screenSizeButton = floatingView.findViewById(R.id.img_screenSize_popUp);
        playButton = floatingView.findViewById(R.id.img_play_popUp);
        pauseButton = floatingView.findViewById(R.id.img_pause_popUp);
        closeButton = floatingView.findViewById(R.id.img_close_popUp);
        titleView = floatingView.findViewById(R.id.tv_floating_name);
        progressSeekBar = floatingView.findViewById(R.id.seek_popUp);
        volumeSeekBar = floatingView.findViewById(R.id.seek_volume_popUp);
        volumeLayout = floatingView.findViewById(R.id.ll_volume_seek);

        try {

            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
            if (audioManager != null) {
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            // A volume of 0 leaves the seek bar at its layout default instead of setting it to 0.
            if (currentVolume > 0) {
                volumeSeekBar.setProgress(currentVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //selecting videos and assigning it.
        try {
            File file = new File(videoPath);
            titleView.setText(videoTitle);
            l bandwidthMeter = new l();
            d.g.b.a.n0.a_2.a_3 videoTrackSelectionFactory = new d.g.b.a.n0.a_2.a_3(bandwidthMeter);
            c_2 trackSelector = new c_2(videoTrackSelectionFactory);
            e_2 loadControl = new e_2();
            d.g.b.a.g renderersFactory = new d.g.b.a.g(this);
            // When a start arrives while a player exists, the old one gets a() before a new player
            // replaces it.
            if (player != null) {
                player.a();
            }
            player = new d0(renderersFactory, trackSelector, loadControl);
            playerView.setUseController(false);
            playerView.requestFocus();
            playerView.setPlayer(player);
            player.b.V(true);
            Uri videoUri = Uri.parse(videoUrl);
            n dataSourceFactory;
            // An empty u_agent uses the value of p.k built from the app context and package name.
            // A missing u_agent makes this call throw, and the outer catch then skips the rest of
            // the player setup, while the buttons below are still wired.
            if (userAgent.equalsIgnoreCase("")) {
                dataSourceFactory = new n(
                        this,
                        p.k(this.getApplicationContext(),
                                this.getPackageName()),
                        bandwidthMeter);
            } else {
                dataSourceFactory = new n(this,
                        userAgent,
                        bandwidthMeter);
            }
            j videoSource = new j(videoUri, dataSourceFactory,
                    1, null, null);
            // concatenatedSource wraps videoSource and goes only to PlaybackStateListener; the
            // player itself is given videoSource.
            d.g.b.a.l0.j concatenatedSource = new d.g.b.a.l0.j(videoSource);
            player.b.b(videoSource);

            player.b.g0(new PlaybackStateListener(FloatingService.this, concatenatedSource));
            player.b.V(true);
            try {
                if (player != null) {
                    player.b.g0(new PlayerStatusListener(this));
                }
                progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //controlling play, pause, back, close and screen change
        playButton.setOnClickListener(new PlayClickListener(this));

        screenSizeButton.setOnClickListener(new ScreenSizeClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

        pauseButton.setOnClickListener(new PauseClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));

        // The controls start hidden; a short tap on the window shows them.
        controlLayout.setVisibility(View.GONE);

        // With START_NOT_STICKY, a service killed by the system is not recreated until another
        // start request arrives.
        return START_NOT_STICKY;
    }
}
