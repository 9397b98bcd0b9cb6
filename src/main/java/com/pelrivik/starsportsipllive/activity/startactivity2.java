/*
 * Shows the second menu. It loads two ad frames and hides the start button when the "admobad"
 * preferences hold status "0". Start and rate each run AdConfig.showAdAndContinue and launch their
 * target screen only from the callback: videoactivity with fixed extras for start,
 * GamezoapActivity for rate. Share opens a developer page in the store app and falls back to the
 * web. The three buttons use the same shrink-on-press feedback as start_activity.
 */
package com.pelrivik.starsportsipllive.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdConfig;

import b.b.c.h;

import com.pelrivik.starsportsipllive.R;

public class startactivity2 extends h {
    public ImageView startButton, rateButton, shareButton;
    public FrameLayout ads1, ads2;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_startactivity2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        ads1 = findViewById(R.id.ads1);
        ads2 = findViewById(R.id.ads2);
        // ads2 gets the primary ad and ads1 the secondary one, matching start_activity's layout
        // ids.
        AdConfig.getInstance(this).loadAd(ads2);
        AdConfig.getInstance(this).loadSecondaryAd(ads1);
        // A missing key defaults to "1", so the button stays visible unless status is stored as
        // "0". Its listeners are still attached below but cannot be reached while it is gone.
        if (getSharedPreferences("admobad", MODE_PRIVATE).getString("status", "1").equalsIgnoreCase("0")) {
            startButton.setVisibility(View.GONE);
        }
        // Trace: DOWN shrinks to 0.92 in 50 ms, UP or any non-MOVE action restores 1.0. Returning
        // false lets the click listener still receive the tap.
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
        // Identical press feedback for the share button.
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
        // Identical press feedback for the rate button.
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
                // Passes fixed string extras under the keys "cat_id" and "cat_name".
                final Intent intent = new Intent(startactivity2.this, videoactivity.class);
                intent.putExtra("cat_id", "Playstore_Apps");
                intent.putExtra("cat_name", "Watch Live");
                // The start happens only in onAdFinished, so videoactivity opens after the ad flow
                // completes.
                AdConfig.getInstance(startactivity2.this).showAdAndContinue(startactivity2.this, new AdConfig.AdCallback() {

                    public void onAdFinished() {
                        startactivity2.this.startActivity(intent);
                    }
                });
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Despite the rate button's id, this tap opens GamezoapActivity after the ad flow
                // rather than a store page.
                final Intent intent = new Intent(startactivity2.this, GamezoapActivity.class);
                AdConfig.getInstance(startactivity2.this).showAdAndContinue(startactivity2.this, new AdConfig.AdCallback() {

                    public void onAdFinished() {
                        startactivity2.this.startActivity(intent);
                    }
                });
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The store-app URI is tried first and the https page second; if both fail, the
                // failure is swallowed and the tap does nothing.
                Uri storeUri = Uri.parse("market://dev?id=Example+Dev+Studio");
                Uri webUri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev+Studio");
                try {
                    startactivity2.this.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                } catch (ActivityNotFoundException unused) {
                    try {
                        startactivity2.this.startActivity(new Intent("android.intent.action.VIEW", webUri));
                    } catch (Exception unused2) {
                    }
                }
            }
        });
    }
}
