/*
 * Ad callback that, once the ad ends, starts the intent held by the fetcher behind the given
 * response listener, using the adapter's activity.
 */
package app.screens;

public class PlayerStarter implements app.ads.AdConfig.AdCallback {
    public final UrlResponseListener source;
    public PlayerStarter(UrlResponseListener source) {
        this.source = source;
    }
    @Override
    public void onAdFinished() {
        source.fetcher.owner.activity.startActivity(source.fetcher.intent);
    }
}
