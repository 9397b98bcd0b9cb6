/*
 * Shows one game full screen in a WebView, loading the URL from the "game_url" extra over a
 * background colour from the "color" extra. Pressing back asks for confirmation in a dialog
 * instead of leaving at once. The WebView is destroyed along with the activity.
 */
package com.pelrivik.starsportsipllive.gamezoap;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import b.b.c.h;

import com.pelrivik.starsportsipllive.R;

public class Gamezoap_Landscape_WebView extends h {

    public static final int ZERO = 0;
    public WebView webView;


    /**
     * Replaces the default back behaviour with a confirm dialog; pressing "no", or dismissing the
     * cancelable dialog, keeps the game running.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        final View mView = getLayoutInflater().inflate(R.layout.game_exit_dialog, null);
        dialog.setContentView(mView);
        dialog.setCancelable(true);
        dialog.show();

        final TextView yes = mView.findViewById(R.id.yes);
        final TextView no = mView.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close the dialog and hand the back press to the activity's back dispatcher
                dialog.dismiss();
                e.a();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamezoap__landscape__web_view);

        // Hides the status bar and keeps the display awake, so the screen does not sleep while a
        // game runs without touch input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        webView = findViewById(R.id.webview);

        webView.setSoundEffectsEnabled(true);
        // Scripts, DOM storage and database storage are enabled for the loaded page, while the
        // settings further down turn file access off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true); // enable geoLocal
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        CookieManager.getInstance().setAcceptCookie(true);
        // Color.parseColor expects a colour string such as the fragment's #000000 default and
        // throws on text it cannot parse.
        webView.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Lets an HTTPS game page also load HTTP subresources; third-party cookies were accepted
        // just above.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Lets sound and video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setAllowFileAccess(false);
        webView.setHapticFeedbackEnabled(false);
        webView.loadUrl(getIntent().getStringExtra("game_url"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources once the activity itself has been torn down.
        webView.destroy();
    }
}
