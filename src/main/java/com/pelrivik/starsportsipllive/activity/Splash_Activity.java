/*
 * Runs the launch screen: it sets up a full-screen layout, a retry view with a looping no-internet
 * image, and a check posted one second later. It then sorts the launch into first ever, first
 * today or repeat, using a date kept in the package-named preferences. Next it appends package
 * name, signing-certificate hash, launch type and a debug flag as query parameters to the
 * inherited o. Last, it wraps o with a response and an error listener in a g object and passes it
 * to c_2.L(this).a. The response listener and the retry button share one SplashNavigator that
 * holds an editor on the "admobad" preferences, which the start screens read later.
 */
package com.pelrivik.starsportsipllive.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdConfig;
import app.ads.ConnectionCheckRunnable;
import app.ads.RetryClickListener;
import app.ads.SplashErrorListener;
import app.ads.SplashResponseListener;
import app.screens.SplashNavigator;
import app.screens.UpdateClickListener;

import b.i.b.c_2;

import com.pelrivik.starsportsipllive.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import d.a.b.w.g;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Splash_Activity extends ADS_SplashActivity {
    public LinearLayout retryView;
    public TextView retryButton;
    public ImageView noInternetImage;

    /**
     * Builds a non-cancelable dialog with English and Hindi update text that both embed
     * R.string.app_name; the update button's behaviour lives entirely in UpdateClickListener.
     */
    public void showUpdateDialog(){
        TextView update_app;
        TextView update_text_en;
        TextView update_text_hi;
        final Dialog dialog = new Dialog(this);
        // Back presses and outside taps are ignored, so the dialog stays up until other code
        // dismisses it.
        dialog.setCancelable(false);
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View view = layoutInflaterAndroid.inflate(R.layout.updatenewdialog, null);
        dialog.setContentView(view);
        update_app =  view.findViewById(R.id.update);
        update_text_en =  view.findViewById(R.id.update_text_en);
        update_text_hi =  view.findViewById(R.id.update_text_hi);
        update_text_en.setText("Please update the "+getResources().getString(R.string.app_name)+" , Do not miss latest Features.");
        update_text_hi.setText("कृपया "+getResources().getString(R.string.app_name)+" को अपडेट करें नवीनतम सुविधाओं को न चूकें");
        update_app.setOnClickListener(new UpdateClickListener(this));
        dialog.create();
        dialog.show();


        // Sizing is applied after show(); full width and a transparent window background let the
        // inflated layout's own background replace the default dialog frame.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window flags are set before setContentView, so the splash is drawn full screen from
        // its first frame and the display stays on while it waits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_acticity);
        retryView = findViewById(R.id.retry_view);
        retryButton = findViewById(R.id.retry_buttton);
        noInternetImage = findViewById(R.id.image_nointernet);
        d.d.a.b_2.e(this).l("file:///android_asset/no_internet.gif").v(noInternetImage);

        SharedPreferences.Editor editor1;
        // This editor targets the "admobad" file, the same file start_activity and startactivity2
        // read for "is_update", "url" and "status".
        editor1 = this.getSharedPreferences("admobad", MODE_PRIVATE).edit();

        SplashNavigator splashNavigator = new SplashNavigator(this, editor1);

        if (!C()) {
            r = false;
            retryView.setVisibility(View.VISIBLE);
        }
        retryView.setVisibility(View.GONE);
        // p and q are inherited fields, so the base activity can reach the posted check later; it
        // first runs 1000 ms after onCreate.
        q = new Handler();
        p = new ConnectionCheckRunnable(this, retryButton, retryView);
        q.postDelayed(p, 1000L);

        retryButton.setOnClickListener(new RetryClickListener(this, splashNavigator));
        // AdConfig.preferences must be assigned here, before the launch-type logic below reads and
        // writes "firsttime" and "date" through it.
        AdConfig.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // Locale.US keeps the month abbreviation in English on any device, so the stored and the
        // current strings compare equal regardless of the system language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateFormat.setTimeZone(cal.getTimeZone());
        String currentdate = dateFormat.format(cal.getTime());
        String strfirst = AdConfig.preferences.getString("firsttime", "true");
        SharedPreferences.Editor editor = AdConfig.preferences.edit();
        // 1 = first launch ever, 2 = first launch today, 3 = already launched today
        int productinstall = 1;
        // Trace: on a fresh install "firsttime" is absent, so the default "true" gives type 1 and
        // stores today's date. A second launch the same day finds matching dates and gives 3. A
        // launch on a later day gives 2 and overwrites the date.
        if (strfirst.equals("true")) {
            editor.putString("date", currentdate).apply();
            editor.putString("firsttime", "false").apply();
            productinstall = 1;
        } else {
            String olddate = AdConfig.preferences.getString("date", "");
            if (!currentdate.equals(olddate)) {
                editor.putString("date", currentdate).apply();
                productinstall = 2;
            } else {
                productinstall = 3;
            }
        }

        // Appends to whatever o already holds; a null hash from getSHA1 is concatenated as the
        // text "null".
        o = o + "?packageName=" + getPackageName();
        o = o + "&apikey=" + getSHA1(this);
        o = o + "&appDownload=" + productinstall;
        o = o + "&debug=false";
        // The activity is passed twice, together with the shared navigator; the meaning of the
        // trailing 1 is defined inside the listener.
        SplashResponseListener responseListener = new SplashResponseListener(this, this, splashNavigator, 1);
        SplashErrorListener errorlistener = new SplashErrorListener(this);
        // Only the g object carries o and both listeners into the c_2.L(this).a call below.
        g configRequest = new g(1, o, null, responseListener, errorlistener);

        c_2.L(this).a(configRequest);

    }

    // Base64 of the SHA digest of the first signing certificate, with '+' replaced by '*'
    private String getSHA1(Context context) {
        // GET_SIGNATURES returns the signing certificates; only the first one is hashed.
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                // In Java, "SHA" names SHA-1, which gives 20 bytes; Base64 turns them into 28
                // characters that end in one '=' pad.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signatures[0].toByteArray());
                return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP).replace("+", "*");
            }
            // A null result covers both an empty signature array and any thrown exception; the
            // caller still builds the query with it.
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
