/*
 * Ad callback that starts the intent prepared by its VideoLinkListener from the owner's activity
 * once the ad ends.
 */
package app.screens;

public class VideoLinkStarter implements app.ads.AdConfig.AdCallback {
    public final VideoLinkListener source;
    public VideoLinkStarter(VideoLinkListener source) {
        this.source = source;
    }
    @Override
    public void onAdFinished() {
        source.owner.activity.startActivity(source.intent);
    }
}
