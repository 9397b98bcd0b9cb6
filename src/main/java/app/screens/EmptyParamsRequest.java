/*
 * Request subclass that passes method, URL and listeners straight to its parent and returns a
 * fresh empty map from h(). The owner argument is unused.
 */
package app.screens;

import com.pelrivik.starsportsipllive.activity.videoactivity;

import d.a.b.q;

import java.util.HashMap;
import java.util.Map;

public class EmptyParamsRequest extends d.a.b.w.j {
    public EmptyParamsRequest(com.pelrivik.starsportsipllive.activity.videoactivity.VideoAdapter owner, int method, String url, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
    @Override public Map <String, String> h() {
        final Map <String, String> params = new HashMap < > ();
        return params;
    }
}
