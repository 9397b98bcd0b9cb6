// Stand-in for the app's backend on 127.0.0.1: config, posts, key urls, update file and thumbnail.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStandIn {
    // What /config answers; tests may change these.
    public int versionCode = 1;
    public String updateUrl;
    public boolean forceUpdate;
    public String status = "1";
    public String rewardedId = "";
    public String rewardedIdAlt = "";
    public int adDelaySeconds = 120;
    public String gameUrl = "";
    // The decoded query of the last /config request.
    public volatile Map<String, String> lastConfigQuery;

    private final HttpServer server;
    private final AtomicLong counter = new AtomicLong();

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        updateUrl = base() + "update.apk";
    }

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public void stop() {
        server.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange x) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
        x.getRequestBody().readAllBytes();
        int code = 200;
        String answer = null;
        byte[] body = null;
        try {
            switch (x.getRequestURI().getPath()) {
                case "/config" -> {
                    lastConfigQuery = q;
                    answer = config().toString();
                }
                case "/get_posts" -> answer = posts(q.get("cat_id")).toString();
                case "/key" -> answer = "?token=" + hash(System.nanoTime() + "/" + counter.incrementAndGet());
                case "/key1" -> answer = hash("data/" + counter.incrementAndGet()).substring(0, 16);
                case "/key2" -> answer = "?sig=" + hash(q.getOrDefault("data", ""));
                case "/update.apk" -> {
                    body = new byte[48 * 1024];
                    for (int i = 0; i < body.length; i++) {
                        body[i] = (byte) (i * 31 + (i >> 9));
                    }
                }
                case "/thumb.png" -> body = png();
                default -> {
                    code = 404;
                    answer = "not found";
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = e.toString();
        }
        if (answer != null) {
            body = answer.getBytes(UTF_8);
        }
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private JSONObject config() throws Exception {
        return new JSONObject().put("version_code", versionCode).put("update_url", updateUrl)
                .put("force_update", forceUpdate).put("status", status)
                .put("thop_api", new JSONObject().put("file_type", "json").put("file_link", base()).put("data_link", base()))
                .put("rewarded_id", rewardedId).put("rewarded_id_alt", rewardedIdAlt)
                .put("ad_delay_seconds", adDelaySeconds).put("game_url", gameUrl);
    }

    // The posts of catId in posts.json, "{base}" filled in.
    private JSONObject posts(String catId) throws Exception {
        String text = new String(getClass().getResourceAsStream("/backend/posts.json").readAllBytes(), UTF_8);
        JSONArray posts = catId == null ? null : new JSONObject(text.replace("{base}", base())).optJSONArray(catId);
        return new JSONObject().put("posts", posts == null ? new JSONArray() : posts);
    }

    private static String hash(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // An 8x8 blue PNG.
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x1e88e5));
        g.fillRect(0, 0, 8, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
