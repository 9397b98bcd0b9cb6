/*
 * When the first request responds, builds a second URL from urls.get(1). That URL carries the
 * package name, a key derived from the app's signing certificate and the response as data. It is
 * sent through the application's requestIfNoVpn. The listeners created here keep a reference back
 * to this object. On success, the dialog is dismissed, the intent's "url" extra is set and an ad
 * is shown before the player starts. On failure, only the dialog is dismissed.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.pelrivik.starsportsipllive.ApplicationClass;
import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.a.b.q;

import java.security.MessageDigest;
import java.util.List;

public class SignedUrlFetcher implements q.b_2 {
    public final com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner;
    public final List urls;
    public final ProgressDialog dialog;
    public final Intent intent;
    public final String path;
    public SignedUrlFetcher(com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner, List urls, ProgressDialog dialog, Intent intent, String path) {
        this.owner = owner;
        this.urls = urls;
        this.dialog = dialog;
        this.intent = intent;
        this.path = path;
    }
    @Override public void a(Object responce) {
        String response = (String) responce;
        Context context = owner.activity;
        // urls must have at least two entries, and index 1 is the base address.
        String url = urls.get(1) + "?package_name=" + context.getPackageName() + "&api_key=";
        String key;
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(
                            "com.pelrivik.starsportsipllive",
                            PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                Signature signature = signatures[0];
                md.update(signature.toByteArray());
                // The key is the no-wrap Base64 of the SHA digest of the first signature, with
                // each '+' replaced by '*'. No other character is escaped.
                key = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

                key = key.replace("+", "*");
            } else {
                key = null;
            }
        } catch (Exception e) {
            // If the lookup fails or there is no signature, key is null and the concatenation
            // below writes the text "null".
            key = null;
        }
        // The response is appended without URL encoding.
        String stringUrl = url + key + "&data=" + response;
        q.b_2 listener = new UrlResponseListener(this);
        q.a_2 errorListener = new UrlErrorListener(this);
        // 0 is the GET method
        UrlRequest request = new UrlRequest(this, 0, stringUrl, listener, errorListener);
        ApplicationClass.getInstance().requestIfNoVpn(request , owner.activity);
    }
}
