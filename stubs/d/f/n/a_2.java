// Stand-in for the downloader's DownloadRequest, under the name the app calls.
package d.f.n;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static final AtomicInteger IDS = new AtomicInteger();

    public d.f.e_2 m;
    public d.f.c_2 n;
    public d.f.d_2 k;
    private final d_2 request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public a_2(d_2 request) {
        this.request = request;
    }

    // Downloads the url into dir/fileName off the main thread; the listeners hear of the start,
    // the progress and the end on the main looper. Returns the download's id.
    public int d(final d.f.b_2 done) {
        Thread t = new Thread(() -> {
            if (m != null) {
                main.post(m::a);
            }
            File file = new File(request.dir, request.fileName);
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                if (c.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + c.getResponseCode());
                }
                final long total = c.getContentLengthLong();
                file.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long sum = 0;
                    for (int got; (got = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, got);
                        sum += got;
                        final d.f.g progress = new d.f.g(sum, total);
                        if (k != null) {
                            main.post(() -> k.a(progress));
                        }
                    }
                }
                main.post(done::a);
            } catch (Exception e) {
                file.delete();
                main.post(() -> done.b(new d.f.a_2("Download failed: " + request.url, e)));
            }
        }, "download");
        t.setDaemon(true);
        t.start();
        // Each call here gets a new number from a process-wide counter; the real downloader
        // derives the id from the url, folder and file name, so starting the same download again
        // gives the same id.
        return IDS.incrementAndGet();
    }
}
