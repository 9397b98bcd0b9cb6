package com.pelrivik.starsportsipllive.gamezoap;

import static com.pelrivik.starsportsipllive.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.activity.GamezoapActivity;
import com.pelrivik.starsportsipllive.activity.startactivity2;

import java.io.*;
import java.net.*;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamezoapTest {
    volatile String json; // what the code's games URL answers; null: the connection breaks
    /**
     * Counts non-image requests; connections open on threads other than the test's, so it is
     * volatile.
     */
    volatile int requests;
    volatile CountDownLatch gate; // when set, the games URL answers once it opens

    // Answers the games URL and https://img/ (a square image) without network.
    @Before
    public void serve() throws IOException {
        // The notification drawable's bytes serve as the square image; the first test expects its
        // decoded width of 24.
        byte[] png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.notification).readAllBytes();
        ResponseCache.setDefault(new ResponseCache() {
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                boolean img = uri.getHost().equals("img");
                // Only non-image requests are counted and held: while a gate is set and not yet
                // counted down, the connecting thread spins here.
                if (!img) requests++;
                while (!img && gate != null && gate.getCount() > 0) Thread.onSpinWait();
                // A SecureCacheResponse, because the JDK's HTTPS connection drops a cached answer
                // of any other kind; the empty key carries the status line.
                return new SecureCacheResponse() {
                    public Map<String, List<String>> getHeaders() { return Map.of("", List.of("HTTP/1.1 200 OK")); }
                    public InputStream getBody() {
                        // With no JSON set, the body throws on its first read, which the app meets
                        // as a reset connection.
                        return img || json != null ? new ByteArrayInputStream(img ? png : json.getBytes()) : new InputStream() {
                            public int read() throws IOException { throw new IOException("connection reset"); }
                        };
                    }
                    public String getCipherSuite() { return null; }
                    public List<Certificate> getLocalCertificateChain() { return null; }
                    public List<Certificate> getServerCertificateChain() { return null; }
                    public Principal getPeerPrincipal() { return null; }
                    public Principal getLocalPrincipal() { return null; }
                };
            }

            // Null, so nothing the app downloads is stored.
            public CacheRequest put(URI uri, URLConnection connection) { return null; }
        });
    }

    @After
    public void stop() {
        // The default ResponseCache is JVM-wide, so it is cleared to keep the fake answers out of
        // later tests.
        ResponseCache.setDefault(null);
    }

    /**
     * Single quotes become double in serve(String), so names must hold no apostrophe; game("A",
     * "") gives {'code':'A','name':{'en':'A'}}, and more adds fields after its own leading comma.
     */
    static String game(String name, String more) {
        return "{'code':'" + name + "','name':{'en':'" + name + "'}" + more + "}";
    }

    void serve(String games) {
        json = ("{'games':[" + games + "]}").replace('\'', '"');
    }

    // GamezoapActivity started as startactivity2 starts it; its games fragment
    static Gamezoap_Frag games() throws Exception {
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), GamezoapActivity.class));
        return (Gamezoap_Frag) a.getFragmentManager().findFragmentById(R.id.games);
    }

    /**
     * Gives null until the list shows a card of that name, which makes it usable inside waitFor.
     */
    static View card(Activity a, String name) {
        for (View v : a.findViewById(R.id.rv).getTouchables()) {
            if (v.getId() == R.id.main_card && name.equals(((TextView) v.findViewById(R.id.name)).getText().toString())) return v;
        }
        return null;
    }

    @Test
    public void rateOpensTheGamesListAndATapOpensTheGame() throws Exception {
        // Chess sets color, rating, plays and image; Racer sets none of these and is landscape, so
        // Racer shows the defaults.
        serve(game("Chess", ",'url':'https://g/chess','colorMuted':'#112233','rating':4.5,'gamePlays':3500000,"
                + "'assets':{'square':'https://img/sq.png'}") + "," + game("Racer", ",'url':'https://g/racer','isPortrait':false"));
        Activity start = launch(new Intent(RuntimeEnvironment.getApplication(), startactivity2.class));
        start.findViewById(R.id.rate).performClick();
        Activity games = next(start);
        assertEquals(GamezoapActivity.class, games.getClass());
        assertTrue(waitFor(() -> texts(games).contains("Racer")));
        // 3500000 plays show as 3 M+: the count is cut down, not rounded.
        assertTrue(texts(games).containsAll(List.of("Chess", "4.5", "3 M+")));
        ImageView image = games.findViewById(R.id.img);
        assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 24));

        // Each row holds a name, a url, a color extra and a web view class; Chess has no
        // isPortrait and still opens in portrait.
        String[][] want = {{"Chess", "https://g/chess", "#112233", Gamezoap_Potrait_WebView.class.getName()},
                {"Racer", "https://g/racer", "#000000", Gamezoap_Landscape_WebView.class.getName()}};
        for (String[] w : want) {
            card(games, w[0]).performClick();
            Intent intent = shadowOf(games).getNextStartedActivity();
            assertEquals(w[3], intent.getComponent().getClassName());
            assertEquals(w[2], intent.getStringExtra("color"));
            assertEquals(w[1], shadowOf((WebView) launch(intent).findViewById(R.id.webview)).getLastLoadedUrl());
        }
        games.findViewById(R.id.toolbar).getTouchables().get(0).performClick(); // the back arrow
        assertTrue(games.isFinishing());
    }

    @Test
    public void adRowsSpanBothColumnsPlaysShortenAndAGameWithoutUrlGetsTheFallback() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.pelrivik.starsportsipllive", 0).edit()
                .putString("game_url", "https://fallback/game").commit();
        // Play counts for g1..g12 cover each unit and its edge (1999999 gives 1 M+, 999 stays
        // plain); g7 sends none, and g9 (i == 8) has no url.
        String[] plays = {"2000000000", "1500000000", "2500000", "1999999", "5000", "1999", null, "999", "0", "0", "0", "0"};
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < plays.length; i++) {
            list.append(i > 0 ? "," : "").append(game("g" + (i + 1),
                    (i == 8 ? "" : ",'url':'u'") + (plays[i] == null ? "" : ",'gamePlays':" + plays[i])));
        }
        serve(list.toString());
        Gamezoap_Frag frag = games();
        Activity a = frag.getActivity();
        assertTrue(waitFor(() -> card(a, "g12") != null));
        // The stub RecyclerView's single child is its column of rows, each row a LinearLayout of
        // item views.
        ViewGroup rows = (ViewGroup) frag.recyclerView.getChildAt(0);
        String shown = "";
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            shown += "|";
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView name = row.getChildAt(c).findViewById(R.id.name), user = row.getChildAt(c).findViewById(R.id.user);
                shown += name == null ? "ad " : name.getText() + "=" + user.getText() + " ";
            }
        }
        // Fifteen items in two columns: an item without a name view is an ad taking a whole row,
        // and g7, sent without gamePlays, shows 7 M+.
        assertEquals("|g1=2 B+ g2=1 B+ |g3=2 M+ g4=1 M+ |ad |g5=5 K+ g6=1 K+ |g7=7 M+ g8=999 |ad "
                + "|g9=0 g10=0 |g11=0 g12=0 |ad ", shown);
        // after the fourth game an ad row, after the eighth a banner row
        assertEquals(List.of(1, 2, 1), List.of(frag.adapter.getItemViewType(4), frag.adapter.getItemViewType(9),
                frag.adapter.getItemViewType(14)));
        // g9 has no url, so its card hands on the game_url saved above.
        card(a, "g9").performClick();
        assertEquals("https://fallback/game", shadowOf(a).getNextStartedActivity().getStringExtra("game_url"));
    }

    @Test
    public void failedRequestAndOfflineShowTheirMessageAndPullingReloads() throws Exception {
        // No JSON is set yet, so the launch request fails.
        Gamezoap_Frag frag = games();
        Activity a = frag.getActivity();
        assertTrue(waitFor(() -> frag.errorView.isShown()));
        assertEquals(a.getString(R.string.somthing_wrong), frag.errorText.getText().toString());

        serve(game("Chess", ""));
        pull(frag.swipeRefresh);
        // Waiting until refreshing ends matters: the stub SwipeRefreshLayout ignores a pull while
        // refreshing is set.
        assertTrue(waitFor(() -> card(a, "Chess") != null && !frag.swipeRefresh.isRefreshing()));
        assertEquals(View.GONE, frag.errorView.getVisibility());
        assertEquals(2, requests);

        // With no active network the pull shows the offline message, and the count staying at 2
        // shows that no request was made.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pull(frag.swipeRefresh);
        assertEquals(a.getString(R.string.check_internet), frag.errorText.getText().toString());
        assertEquals(2, requests);
    }

    @Test
    public void anAnswerAfterLeavingTheGamesDoesNotCrash() throws Exception {
        // The closed gate holds the games request, so its answer, a broken connection since no
        // JSON is set, comes only after the activity is destroyed.
        gate = new CountDownLatch(1);
        ActivityController<GamezoapActivity> c = Robolectric.buildActivity(GamezoapActivity.class).setup();
        Gamezoap_Frag frag = (Gamezoap_Frag) c.get().getFragmentManager().findFragmentById(R.id.games);
        c.pause().stop().destroy();
        gate.countDown();
        assertTrue(waitFor(() -> frag.errorView.getVisibility() == View.VISIBLE)); // the broken connection's error, without a crash
    }

    static void pull(View v) {
        // A 590-pixel drag down from y 10 to 600, far past the stub's threshold of twice the touch
        // slop.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == MotionEvent.ACTION_DOWN ? 10 : 600, 0));
        }
    }

    @Test
    public void backInAGameAsksBeforeLeaving() throws Exception {
        for (Class<?> type : List.of(Gamezoap_Potrait_WebView.class, Gamezoap_Landscape_WebView.class)) {
            Activity web = launch(new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("game_url", "https://g/x").putExtra("color", "#000000"));
            web.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.no).performClick();
            assertFalse(dialog.isShowing() || web.isFinishing());
            web.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            assertTrue(web.isFinishing());
        }
    }
}
