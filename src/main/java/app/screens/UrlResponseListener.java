/*
 * Handles the signed request's response. It closes the dialog and sets the intent's "url" extra to
 * path plus the response text. It then shows an ad and starts the player through PlayerStarter.
 */
package app.screens;

import d.a.b.q;

public class UrlResponseListener implements q.b_2 {
    public final SignedUrlFetcher fetcher;
    public UrlResponseListener(SignedUrlFetcher fetcher) {
        this.fetcher = fetcher;
    }
    @Override public void a(Object responce) {
        String response = (String) responce;
        fetcher.dialog.dismiss();
        fetcher.intent.putExtra("url", fetcher.path + response);
        app.ads.AdConfig.getInstance(fetcher.owner.activity).showAdAndContinue(fetcher.owner.activity, new PlayerStarter(this));
    }
}
