/*
 * Success handler for a video link request. It dismisses the progress dialog, stores urlPrefix
 * followed by the response text as the intent's "url" extra, and shows an ad. When the ad ends,
 * VideoLinkStarter starts that intent. The response is cast to String, so any other type throws.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Intent;

import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.a.b.q;

public class VideoLinkListener implements q.b_2 {
    public final com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner;
    public final ProgressDialog dialog;
    public final Intent intent;
    public final String urlPrefix;
    public VideoLinkListener(com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner, ProgressDialog dialog, Intent intent, String urlPrefix) {
        this.owner = owner;
        this.dialog = dialog;
        this.intent = intent;
        this.urlPrefix = urlPrefix;
    }
    @Override
    public void a(Object responce) {
        String response = (String) responce;
        dialog.dismiss();
        // The prefix and response are joined with no separator: prefix "base/" and response
        // "a.m3u8" give "base/a.m3u8".
        intent.putExtra("url", urlPrefix + response);
        app.ads.AdConfig.getInstance(owner.activity)
                .showAdAndContinue(owner.activity,
                        new VideoLinkStarter(this));
    }
}
