package app.screens;

public class VideoLinkStarter implements d.n.a.j.f {
    public final VideoLinkListener source;
    public VideoLinkStarter(VideoLinkListener source) {
        this.source = source;
    }
    @Override
    public void a() {
        source.owner.activity.startActivity(source.intent);
    }
}
