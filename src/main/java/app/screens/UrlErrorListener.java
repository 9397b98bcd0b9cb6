/*
 * On request failure, only dismisses the fetcher's progress dialog. No message is shown and the
 * player is not started.
 */
package app.screens;

import d.a.b.q;
import d.a.b.u;

public class UrlErrorListener implements q.a_2 {
    public final SignedUrlFetcher fetcher;
    public UrlErrorListener(SignedUrlFetcher fetcher) {
        this.fetcher = fetcher;
    }
    @Override public void a(u error) {
        fetcher.dialog.dismiss();
    }
}
