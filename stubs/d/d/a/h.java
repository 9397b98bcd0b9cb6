// Stand-in for Glide's RequestManager, under the name the app calls.
package d.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class h {
    // The option that asks for GIF decoding (a GifDrawable).
    public static final Options m = new Options();

    private final Context context;

    public h(Context context) {
        this.context = context;
    }

    public g<Drawable> l(String model) {
        g<Drawable> request = new g<>(context, Drawable.class);
        request.F = model;
        request.I = true;
        return request;
    }

    public <R> g<R> i(Class<R> type) {
        return new g<>(context, type);
    }

    public static class Options {
    }
}
