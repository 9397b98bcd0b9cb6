/*
 * Shows the main menu after the splash. Its navigation depends on "is_update" and "url" in the
 * "admobad" preferences: when an update is flagged with a non-empty URL, both onCreate and each
 * start tap show the update dialog instead of moving on. Otherwise a start tap runs
 * AdConfig.showAdAndContinue and opens startactivity2 only from the ad callback. Rate opens the
 * store listing with a web fallback. Share first asks for storage permission through the d.m.a
 * builder and then calls d.g.b.d.a_2.Y. Back presses show a bottom sheet with rate, share and
 * exit, and every button shrinks slightly while pressed.
 */
package com.pelrivik.starsportsipllive.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdConfig;
import app.screens.ApkDownloadCallback;

import b.b.c.h;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrivik.starsportsipllive.R;

import d.m.a.b_2;

import java.util.ArrayList;
import java.util.Arrays;

public class start_activity extends h {
    public ImageView startButton, rateButton, shareButton;
    public SharedPreferences prefs;
    public FrameLayout ads1, ads2;
    /**
     * Keeps the ApkDownloadCallback created by the most recent update-button tap, so the reference
     * outlives that click handler.
     */
    public b_2 callback;

    /**
     * Fills builder field b with the listener and field a with a one-item permission list, then
     * runs builder.a().a(). The listeners below show a toast from a(list) and call Y from b().
     */
    public static void requestStoragePermission(start_activity activity, b_2 listener) {
        d.m.a.a_2.b_2 builder = new d.m.a.a_2.b_2(activity);
        builder.b = listener;
        builder.a = new ArrayList<>(Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
        builder.a().a();
    }

    /**
     * The URL picks the path: any URL containing "play.google" anywhere, even in a query
     * parameter, opens through a VIEW intent. Any other URL starts the ApkDownloadCallback flow
     * after read and write storage permissions are requested.
     */
    public void showUpdateDialog(String url) {
        TextView updateButton;
        TextView updateTextEn;
        TextView updateTextHi;
        final Dialog dialog = new Dialog(this);
        // The dialog cannot be dismissed by the user, and it is handed to ApkDownloadCallback so
        // that flow holds a reference to it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.updatenewdialog, null);
        dialog.setContentView(view);
        updateButton = view.findViewById(R.id.update);
        updateTextEn = view.findViewById(R.id.update_text_en);
        updateTextHi = view.findViewById(R.id.update_text_hi);
        // Unlike Splash_Activity's copy, the app name here is fixed text rather than
        // R.string.app_name.
        updateTextEn.setText("Please update the Star Sports , Do not miss latest Features.");
        updateTextHi.setText("कृपया Star Sports को अपडेट करें नवीनतम सुविधाओं को न चूकें");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!url.contains("play.google")) {
                    // The URL and the open dialog go into the callback, which becomes the
                    // permission listener below.
                    callback = new ApkDownloadCallback(start_activity.this, url, dialog);
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    d.m.a.a_2.b_2 builder = new d.m.a.a_2.b_2(start_activity.this);
                    builder.b = callback;
                    builder.a = arrayList;
                    builder.a().a();
                } else {
                    // If no app can handle the link, the exception is caught and the dialog simply
                    // stays open.
                    try {
                        start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception unused) {
                        try {
                            start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException unused2) {
                        }
                    }
                }
            }
        });
        dialog.create();
        dialog.show();

        // Sized after show(), as in the splash version: full width, wrap height and a transparent
        // frame.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBackPressed() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        TextView shareText = view.findViewById(R.id.share);
        TextView exitText = view.findViewById(R.id.exit);
        view.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                try {
                    start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + start_activity.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + start_activity.this.getPackageName())));
                }
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Uses the same permission path as the share button: the toast appears on the
                // a(list) path and Y runs on b().
                start_activity.requestStoragePermission(start_activity.this, new b_2() {

                    public void a(ArrayList<String> arrayList) {
                        Toast.makeText(start_activity.this, "Without Storage Permission We Not Able to Share!!", Toast.LENGTH_SHORT).show();
                    }

                    public void b() {
                        d.g.b.d.a_2.Y(start_activity.this);
                    }
                });

            }
        });
        exitText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // A HOME intent moves the user to the launcher but leaves this activity unfinished
                // in its task.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                start_activity.this.startActivity(intent);
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = getSharedPreferences("admobad", MODE_PRIVATE);
        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        ads1 = findViewById(R.id.ads1);
        ads2 = findViewById(R.id.ads2);
        // Both the flag and a non-empty URL are needed; a flagged update with an empty URL shows
        // nothing.
        if (prefs.getBoolean("is_update", false)) {
            String url = prefs.getString("url", "");
            if (!url.equalsIgnoreCase("")) {
                showUpdateDialog(url);
            }
        }
        // ads2 receives the primary ad and ads1 the secondary one.
        AdConfig.getInstance(this).loadAd(ads2);
        AdConfig.getInstance(this).loadSecondaryAd(ads1);
        // Trace: DOWN scales to 0.92 over 50 ms, UP restores 1.0, MOVE changes nothing, and any
        // other action such as CANCEL also restores. Returning false leaves the event unconsumed,
        // so the click listener still fires.
        startButton.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        startButton.clearAnimation();
                        startButton.animate().scaleX(0.92f).setDuration(50).start();
                        startButton.animate().scaleY(0.92f).setDuration(50).start();
                    } else if (action != MotionEvent.ACTION_UP) {
                        if (MotionEvent.ACTION_MOVE != motionEvent.getAction()) {
                            startButton.clearAnimation();
                            startButton.animate().scaleX(1.0f).setDuration(50).start();
                            startButton.animate().scaleY(1.0f).setDuration(50).start();
                        }
                    } else {
                        startButton.clearAnimation();
                        startButton.animate().scaleX(1.0f).setDuration(50).start();
                        startButton.animate().scaleY(1.0f).setDuration(50).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Same press feedback as the start button, applied to the share button.
        shareButton.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        shareButton.clearAnimation();
                        shareButton.animate().scaleX(0.92f).setDuration(50).start();
                        shareButton.animate().scaleY(0.92f).setDuration(50).start();
                    } else if (action != MotionEvent.ACTION_UP) {
                        if (MotionEvent.ACTION_MOVE != motionEvent.getAction()) {
                            shareButton.clearAnimation();
                            shareButton.animate().scaleX(1.0f).setDuration(50).start();
                            shareButton.animate().scaleY(1.0f).setDuration(50).start();
                        }
                    } else {
                        shareButton.clearAnimation();
                        shareButton.animate().scaleX(1.0f).setDuration(50).start();
                        shareButton.animate().scaleY(1.0f).setDuration(50).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Same press feedback again, for the rate button.
        rateButton.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        rateButton.clearAnimation();
                        rateButton.animate().scaleX(0.92f).setDuration(50).start();
                        rateButton.animate().scaleY(0.92f).setDuration(50).start();
                    } else if (action != MotionEvent.ACTION_UP) {
                        if (MotionEvent.ACTION_MOVE != motionEvent.getAction()) {
                            rateButton.clearAnimation();
                            rateButton.animate().scaleX(1.0f).setDuration(50).start();
                            rateButton.animate().scaleY(1.0f).setDuration(50).start();
                        }
                    } else {
                        rateButton.clearAnimation();
                        rateButton.animate().scaleX(1.0f).setDuration(50).start();
                        rateButton.animate().scaleY(1.0f).setDuration(50).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The flag is read again on every tap, so a value the splash writes after this
                // screen opened still blocks navigation.
                if (!prefs.getBoolean("is_update", false)) {
                    final Intent intent = new Intent(start_activity.this, startactivity2.class);
                    // The intent is built up front and started only inside onAdFinished, so the
                    // next screen opens after the ad flow ends.
                    AdConfig.getInstance(start_activity.this).showAdAndContinue(start_activity.this, new AdConfig.AdCallback() {

                        public void onAdFinished() {
                            start_activity.this.startActivity(intent);
                        }
                    });
                    // The return keeps a non-flagged tap from falling through to the update-dialog
                    // path.
                    return;
                }
                String url = prefs.getString("url", "");
                // An empty URL makes the tap do nothing at all.
                if (!url.equalsIgnoreCase("")) {
                    showUpdateDialog(url);
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {
                    // Same store-then-web fallback as the bottom sheet's rate item, but without a
                    // sheet to dismiss.
                    start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + start_activity.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    start_activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + start_activity.this.getPackageName())));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Runs the share flow directly, without the bottom sheet.
                requestStoragePermission(start_activity.this, new b_2() {

                    public void a(ArrayList<String> arrayList) {
                        Toast.makeText(start_activity.this, "Without Storage Permission We Not Able to Share!!", Toast.LENGTH_SHORT).show();
                    }

                    public void b() {
                        d.g.b.d.a_2.Y(start_activity.this);
                    }
                });

            }
        });
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {


        super.onResume();
    }
}
