package app.screens;

public class PlayerStarter implements d.n.a.j.f {
    public final UrlResponseListener source;
    public PlayerStarter(UrlResponseListener source) {
        this.source = source;
    }
    @Override
    public void a() {
        source.fetcher.owner.activity.startActivity(source.fetcher.intent);
    }
}
