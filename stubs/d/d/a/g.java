// Stand-in for Glide's RequestBuilder, under the name the app calls.
package d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g<T> {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private static final String ASSET = "file:///android_asset/";

    public List<d.d.a.p.d_2<T>> G;
    public Object F;
    public boolean I;
    private final Context context;
    private final Class<T> type;
    private int placeholder;
    private boolean gif;

    g(Context context, Class<T> type) {
        this.context = context;
        this.type = type;
    }

    public g<T> i(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public g<T> a(h.Options options) {
        gif |= options == h.m;
        return this;
    }

    // Shows the placeholder, then loads the model off the main thread and shows the image (a GIF's
    // first frame) on the main looper, telling the listeners of success or failure.
    public void v(final ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        final Object model = I ? F : null;
        final d.d.a.p.h.h<T> target = new d.d.a.p.h.h<>(view);
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call decodes the full-size image anew, with no memory or disk cache and no
        // cancelling of an earlier load into the same view. Glide, by contrast, caches,
        // downsamples to the view size and clears the view's previous request.
        POOL.execute(() -> {
            try {
                Bitmap bitmap;
                try (InputStream in = open(model)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IOException("not an image: " + model);
                }
                boolean asGif = gif || type == d.d.a.l.w.g.c_2.class;
                final T image = type.cast(asGif ? new d.d.a.l.w.g.c_2(context.getResources(), bitmap)
                        : new BitmapDrawable(context.getResources(), bitmap));
                main.post(() -> ready(view, image, model, target));
            } catch (Exception e) {
                main.post(() -> failed(new d.d.a.l.u.r("Failed to load " + model, e), model, target));
            }
        });
    }

    private void ready(ImageView view, T image, Object model, d.d.a.p.h.h<T> target) {
        d.d.a.l.a_2 source = String.valueOf(model).startsWith("http") ? d.d.a.l.a_2.REMOTE : d.d.a.l.a_2.LOCAL;
        boolean handled = false;
        if (G != null) {
            for (d.d.a.p.d_2<T> listener : G) {
                // Glide reports memory-cache hits as their own data source; here the source is
                // only REMOTE or LOCAL, chosen from an http prefix on the model, and
                // isFirstResource is always true.
                handled |= listener.a(image, model, target, source, true);
            }
        }
        if (!handled) {
            view.setImageDrawable((Drawable) image);
        }
    }

    private void failed(d.d.a.l.u.r error, Object model, d.d.a.p.h.h<T> target) {
        if (G != null) {
            for (d.d.a.p.d_2<T> listener : G) {
                listener.b(error, model, target, true);
            }
        }
    }

    private InputStream open(Object model) throws IOException {
        if (model == null) {
            throw new IOException("no model");
        }
        String s = model.toString();
        if (s.startsWith(ASSET)) {
            return context.getAssets().open(s.substring(ASSET.length()));
        }
        if (s.startsWith("http://") || s.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(s).openConnection();
            if (c.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + s);
            }
            return c.getInputStream();
        }
        return new FileInputStream(s.startsWith("file:") ? Uri.parse(s).getPath() : s);
    }
}
