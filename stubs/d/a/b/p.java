// Stand-in for Volley's RequestQueue, under the name the app calls.
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class p {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "request-queue");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    // Performs r off the main thread (method 0 = GET, 1 = POST) and delivers its answer, or a u
    // for a failed connection, a non-2xx status or an answer that does not parse, on the main looper.
    public <T> o<T> a(final o<T> r) {
        POOL.execute(() -> {
            try {
                final T answer = r.parse(fetch(r));
                main.post(() -> r.listener.a(answer));
            } catch (Exception e) {
                final u error = e instanceof u ? (u) e : new u(e.toString(), e);
                if (r.errorListener != null) {
                    main.post(() -> r.errorListener.a(error));
                }
            }
        });
        return r;
    }

    private static String fetch(o<?> r) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (r.method == 1) {
                byte[] body = r.body();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", r.bodyType());
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = c.getResponseCode();
            if (status < 200 || status > 299) {
                throw new u("HTTP " + status + " for " + r.url, null);
            }
            String type = c.getContentType();
            int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
            String charset = at < 0 ? "UTF-8" : type.substring(at + 8).split(";")[0].trim();
            return new String(c.getInputStream().readAllBytes(), charset);
        } finally {
            c.disconnect();
        }
    }
}
