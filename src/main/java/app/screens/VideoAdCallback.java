/*
 * Implements p by holding the host it is given and adds no behavior of its own.
 */
package app.screens;

import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.g.b.c.a.p;

public class VideoAdCallback implements p {
    public final videoactivity.AdLoadTask.AdLoadListener.VideoAdHost host;
    public VideoAdCallback(videoactivity.AdLoadTask.AdLoadListener.VideoAdHost host) {
        this.host = host;
    }
}
