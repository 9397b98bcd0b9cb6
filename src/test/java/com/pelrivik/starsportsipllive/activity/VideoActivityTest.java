/*
 * Tests videoactivity's main jobs: loading a category's posts from the backend, inserting ad rows,
 * showing error messages, fetching a post's link before opening LiveCricetStramingMyVideoPlayer,
 * and the rewarded-ad donate button. The list comes from the data_link in the "admobad"
 * preferences. seed writes that link, and open seeds the backend base when none is saved, launches
 * the activity for a cat_id and waits for the load to end. item reaches a row's views, and tap
 * clicks a row's card and waits for the player intent. The cat_id values Playstore_Apps,
 * Broken_Links, Incomplete and No_Such_Cat each get a different answer from the backend.
 */
package com.pelrivik.starsportsipllive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendStandIn;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.LiveCricetStramingMyVideoPlayer;
import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.StartApp;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private BackendStandIn backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start(StartApp.PORT);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void watchLiveFromTheStartListsPostsAndATapOpensThePlayer() throws Exception {
        Activity start = StartApp.next(StartApp.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        start.findViewById(R.id.start).performClick();
        Activity second = StartApp.next(start);
        second.findViewById(R.id.start).performClick();
        videoactivity va = (videoactivity) StartApp.next(second);
        // Six entries after loading: five posts plus one ad row.
        assertTrue(StartApp.waitFor(() -> va.videoList.size() == 6));
        assertTrue(StartApp.texts(va).containsAll(Arrays.asList("Watch Live", "Live Match HD", "Match Highlights",
                "Stadium Camera", "Full Replay", "Radio Commentary")));
        // With no rewarded ids stored, the donate button stays hidden.
        assertEquals(View.GONE, va.donateButton.getVisibility());

        Intent player = tap(va, 0);
        // The player receives title, url, uagent and seekplayer as string extras.
        assertEquals(LiveCricetStramingMyVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("Live Match HD", player.getStringExtra("title"));
        assertEquals(backend.base() + "live/101.m3u8", player.getStringExtra("url"));
        assertEquals("Mozilla/5.0", player.getStringExtra("uagent"));
        assertEquals("0", player.getStringExtra("seekplayer"));
    }

    @Test
    public void adRowsBadgesAndThumbnails() throws Exception {
        videoactivity va = open("Playstore_Apps");
        // an ad row before the fourth post, none trailing a list of five
        int[] types = new int[6];
        for (int i = 0; i < 6; i++) {
            types[i] = va.adapter.getItemViewType(i);
        }
        // View type 1 is the ad row, at index 3 after three posts; a list of five posts gets no ad
        // row at the end.
        assertEquals("[0, 0, 0, 1, 0, 0]", Arrays.toString(types));
        assertTrue(item(va, 3).findViewById(R.id.ads) != null);

        View live = item(va, 0).findViewById(R.id.tv);
        assertEquals(View.VISIBLE, live.getVisibility());
        // The first post's live badge animates with an infinite repeat count; the second post
        // shows no badge.
        assertEquals(Animation.INFINITE, live.getAnimation().getRepeatCount());
        assertEquals(View.GONE, item(va, 1).findViewById(R.id.tv).getVisibility());
        // the thumbnail that fails puts the title onto the overlay and keeps the placeholder
        TextView overlay = item(va, 5).findViewById(R.id.text_on_imge);
        // The sixth entry's thumbnail fails to load: its overlay gets the title and the image
        // keeps imgdflt. The first entry's overlay stays empty.
        assertTrue(StartApp.waitFor(() -> overlay.getText().toString().equals("Radio Commentary")));
        assertEquals(R.drawable.imgdflt, shadowOf(((ImageView) item(va, 5).findViewById(R.id.video_thumb))
                .getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) item(va, 0).findViewById(R.id.text_on_imge)).getText().toString());

        // a list of three posts gets one trailing ad row
        videoactivity three = open("Broken_Links");
        // Broken_Links has three posts plus a trailing ad row at index 3, four entries in all.
        assertEquals(4, three.videoList.size());
        assertEquals(1, three.adapter.getItemViewType(3));
    }

    @Test
    public void emptyFailedAndOfflineListsShowTheirMessageAndReload() throws Exception {
        videoactivity empty = open("No_Such_Cat");
        // An empty category shows no_channel and lists nothing.
        assertEquals(app.getString(R.string.no_channel), shownError(empty));
        assertEquals(0, empty.videoList.size());
        // a post without one of its keys ends the list there with the error
        videoactivity incomplete = open("Incomplete");
        // The single post read before the faulty one stays listed, and refreshing has stopped.
        assertEquals(app.getString(R.string.somthing_wrong), shownError(incomplete));
        assertFalse(incomplete.swipeRefresh.isRefreshing());
        assertEquals(1, incomplete.videoList.size());

        // A data_link path the backend does not serve makes the request fail with somthing_wrong.
        seed(backend.base() + "missing/");
        videoactivity failed = open("Playstore_Apps");
        assertEquals(app.getString(R.string.somthing_wrong), shownError(failed));
        assertFalse(failed.swipeRefresh.isRefreshing());
        // pulling the list reloads it
        seed(backend.base());
        // A down event and then a 390-pixel drag (from y 10 to 400) trigger pull-to-refresh, which
        // reloads from the link just seeded.
        failed.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        failed.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertTrue(StartApp.waitFor(() -> failed.videoList.size() == 6));
        assertEquals(View.GONE, failed.errorView.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        videoactivity offline = open("Playstore_Apps");
        // With no active network the error text is check_internet.
        assertEquals(app.getString(R.string.check_internet), shownError(offline));
        assertFalse(offline.swipeRefresh.isRefreshing());
        // retry once online reloads it
        shadowOf(cm).setActiveNetworkInfo(network);
        // Tapping the retry view once online reloads the list and hides the error.
        offline.retryView.performClick();
        assertTrue(StartApp.waitFor(() -> offline.videoList.size() == 6));
        assertEquals(View.GONE, offline.errorView.getVisibility());
    }

    @Test
    public void keyUrlsOfOneAndTwoPartsFetchTheLinkFirst() throws Exception {
        videoactivity va = open("Playstore_Apps");
        // two parts: key1 answers data, key2 is asked with it and answers the link's tail
        Intent two = tap(va, 4);
        // Expected url: key1's data is the first 16 hex characters of SHA-256("data/1"). The sig
        // is the 64-character SHA-256 hex of that data.
        String data = sha256("data/1").substring(0, 16);
        assertEquals(backend.base() + "vod/104.mp4?sig=" + sha256(data), two.getStringExtra("url"));
        assertEquals("Full Replay", two.getStringExtra("title"));
        assertEquals("60000", two.getStringExtra("seekplayer"));
        assertEquals("ExoPlayer", two.getStringExtra("uagent"));

        Intent one = tap(va, 2);
        // A one-part key URL appends a token to the link; only its form (64 lowercase hex digits)
        // is checked, not its value.
        assertTrue(one.getStringExtra("url"), one.getStringExtra("url")
                .matches(Pattern.quote(backend.base() + "live/103.m3u8?token=") + "[0-9a-f]{64}"));
        assertEquals("Stadium Camera", one.getStringExtra("title"));
    }

    @Test
    public void aFailedLinkFetchClosesTheWaitDialogAndOpensNothing() throws Exception {
        videoactivity va = open("Broken_Links");
        for (int i = 0; i < 3; i++) {
            // Each Broken_Links post shows the wait dialog, which closes when its fetch fails, and
            // no player is started.
            item(va, i).findViewById(R.id.main_card).performClick();
            ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            assertTrue(StartApp.waitFor(() -> !wait.isShowing()));
            assertNull(shadowOf(va).getNextStartedActivity());
        }
    }

    @Test
    public void donateLoadsARewardedAdAlternatingTheIdsAndTheDialogCloses() throws Exception {
        SharedPreferences ads = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // These preferences are named after the package; storing both ids makes the donate button
        // visible.
        ads.edit().putString("rewarded_id", "unit-a").putString("rewarded_id_alt", "unit-b").apply();
        videoactivity va = open("Playstore_Apps");
        assertEquals(View.VISIBLE, va.donateButton.getVisibility());
        // Waits until the button has been given its image.
        assertTrue(StartApp.waitFor(() -> va.donateButton.getDrawable() != null));
        // which_id_admob_rv is 1 after the first load and 0 after the second, so successive loads
        // alternate between the two ids.
        for (int expected : new int[]{1, 0}) {
            va.donateButton.performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs main-looper tasks one at a time until the confirmation dialog is replaced, so
            // the loading dialog is caught while it still shows; idle() could run the failed load
            // and close it first.
            while (ShadowDialog.getLatestDialog() == ask) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The loading dialog cannot be cancelled by the user.
            assertFalse(shadowOf(loading).isCancelable());
            assertEquals(expected, ads.getInt("which_id_admob_rv", -1));
            // the stand-in serves no ad: the failed load closes the dialog
            assertTrue(StartApp.waitFor(() -> !loading.isShowing()));
        }
    }

    /**
     * apply() updates the in-memory preferences at once, so an activity launched right after reads
     * the new link.
     */
    private void seed(String dataLink) {
        app.getSharedPreferences("admobad", 0).edit().putString("data_link", dataLink).apply();
    }

    // videoactivity as startactivity2 starts it, once its request has answered.
    private videoactivity open(String catId) throws Exception {
        // Keeps any link already seeded in the test, such as the failing one.
        if (!app.getSharedPreferences("admobad", 0).contains("data_link")) {
            seed(backend.base());
        }
        Intent intent = new Intent(app, videoactivity.class).putExtra("cat_id", catId).putExtra("cat_name", "Watch Live");
        videoactivity va = (videoactivity) StartApp.launch(intent);
        // Result ignored: some tests expect a finished load, others the error view.
        StartApp.waitFor(() -> !va.swipeRefresh.isRefreshing() || va.errorView.getVisibility() == View.VISIBLE);
        return va;
    }

    private static View item(videoactivity va, int position) {
        // Walks three levels down from recyclerView: its first child, that child's child at
        // position, and then that row's first child, where the card views are found.
        return ((ViewGroup) ((ViewGroup) va.recyclerView.getChildAt(0)).getChildAt(position)).getChildAt(0);
    }

    // Taps a post, checks the wait dialog of a fetch, and returns the player intent.
    private static Intent tap(videoactivity va, int position) throws Exception {
        item(va, position).findViewById(R.id.main_card).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Only posts with a key URL show the "Please wait link fetching..." dialog. For the others
        // the latest dialog may be null or an older one, so it is only checked to be closed
        // afterwards.
        if (!va.videoList.get(position).keyUrl.isEmpty()) {
            assertEquals("Please wait link fetching...", shadowOf((ProgressDialog) wait).getMessage().toString());
            assertTrue(wait.isShowing());
        }
        Intent[] next = new Intent[1];
        assertTrue(StartApp.waitFor(() -> (next[0] = shadowOf(va).getNextStartedActivity()) != null));
        assertTrue(wait == null || !wait.isShowing());
        return next[0];
    }

    private static String shownError(videoactivity va) {
        assertEquals(View.VISIBLE, va.errorView.getVisibility());
        return va.errorText.getText().toString();
    }

    /**
     * Lowercase hex of SHA-256 over the UTF-8 bytes, two digits per byte, so 64 characters.
     */
    private static String sha256(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
