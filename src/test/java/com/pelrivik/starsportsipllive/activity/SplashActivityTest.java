/*
 * Launches Splash_Activity from the manifest's launcher intent against a BackendStandIn on
 * StartApp.PORT. The tests check the config request it sends, what it saves, and where it leads
 * next. Each test sets fields on the backend (status, ad ids, versionCode, updateUrl, forceUpdate)
 * before launching and reads backend.lastConfigQuery afterwards. StartApp.next and waitFor run the
 * main looper until the splash starts its next activity. Saved results are read from the "admobad"
 * preferences and AdConfig, while the launch counter lives in preferences named after the package.
 */
package com.pelrivik.starsportsipllive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import app.ads.AdConfig;

import backend.BackendStandIn;

import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.StartApp;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Uses the same fixed port that StartApp uses when it runs the whole app.
        backend = BackendStandIn.start(StartApp.PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Splash_Activity launch() throws Exception {
        // Going through the launch intent also checks that the launcher activity is
        // Splash_Activity; the cast fails otherwise.
        return (Splash_Activity) StartApp.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstLaunchPostsConfigSavesItAndOpensStartScreen() throws Exception {
        byte[] cert = {0}; // its digest holds a "+"
        // Replacing the package's signatures makes the apikey depend on these bytes alone.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(cert)};
        backend.status = "0";
        backend.rewardedId = "rv-1";
        backend.rewardedIdAlt = "rv-2";
        backend.adDelaySeconds = 30;
        backend.gameUrl = "https://games.example/";

        assertEquals(start_activity.class, StartApp.next(launch()).getClass());
        Map<String, String> query = backend.lastConfigQuery;
        assertEquals(app.getPackageName(), query.get("packageName"));
        // The expected apikey is the Base64 (no wrap) SHA digest with every "+" turned into "*".
        // The one-zero-byte certificate puts a "+" in the digest, so the replacement is actually
        // tested.
        String digest = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(cert), Base64.NO_WRAP);
        assertEquals(digest.replace("+", "*"), query.get("apikey"));
        // On a first launch with no stored counter, appDownload is sent as "1".
        assertEquals("1", query.get("appDownload"));
        assertEquals("false", query.get("debug"));

        SharedPreferences saved = app.getSharedPreferences("admobad", 0);
        // With no newer version on the backend, is_update is false and the update url is empty.
        assertFalse(saved.getBoolean("is_update", true));
        assertEquals("", saved.getString("url", null));
        assertEquals("json", saved.getString("file_type", null));
        assertEquals(backend.base(), saved.getString("file_link", null));
        assertEquals(backend.base(), saved.getString("data_link", null));
        assertEquals("0", saved.getString("status", null));
        // AdConfig reads back the same ad values the backend was given.
        AdConfig ads = AdConfig.getInstance(app);
        assertEquals("rv-1", ads.rewardedAdUnitId);
        assertEquals("rv-2", ads.rewardedAdUnitIdAlt);
        assertEquals(30, ads.adDelaySeconds);
        assertEquals("https://games.example/", ads.getGameUrl());
    }

    @Test
    public void launchCounterTellsFirstLaunchOfTheDayThenLater() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // firsttime "false" together with a past date marks a returning user whose stored day is
        // over.
        prefs.edit().putString("firsttime", "false").putString("date", "01-Jan-2000").commit();
        TimeZone zone = TimeZone.getDefault();
        Calendar calcutta = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        // a default zone whose date differs from Calcutta's now: the day must still be Calcutta's
        TimeZone.setDefault(TimeZone.getTimeZone(calcutta.get(Calendar.HOUR_OF_DAY) < 17 ? "Etc/GMT+12" : "Etc/GMT-14"));
        try {
            StartApp.next(launch());
        } finally {
            // Restored in finally so a failed launch cannot leave the changed zone in place for
            // other tests.
            TimeZone.setDefault(zone);
        }
        // The returning user's first launch of a new day sends "2". The stored date becomes
        // Calcutta's date in dd-MMM-yyyy with Locale.US.
        assertEquals("2", backend.lastConfigQuery.get("appDownload"));
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        day.setTimeZone(calcutta.getTimeZone());
        assertEquals(day.format(calcutta.getTime()), prefs.getString("date", null));

        // A second launch on the same day sends "3".
        StartApp.next(launch());
        assertEquals("3", backend.lastConfigQuery.get("appDownload"));
    }

    @Test
    public void newerVersionOffersUpdateOrForcesItToTheStore() throws Exception {
        // versionCode 2 makes the splash treat the backend's version as newer and save its url.
        backend.versionCode = 2;
        backend.updateUrl = backend.base() + "new.apk";
        assertEquals(start_activity.class, StartApp.next(launch()).getClass());
        SharedPreferences saved = app.getSharedPreferences("admobad", 0);
        assertTrue(saved.getBoolean("is_update", false));
        assertEquals(backend.base() + "new.apk", saved.getString("url", null));
        // Without forceUpdate the splash still opens start_activity, and the update dialog shows
        // there.
        Dialog offered = ShadowDialog.getLatestDialog();
        assertTrue(offered.isShowing());

        // With forceUpdate the relaunched splash shows a new dialog and starts nothing. Only the
        // dialog's update button starts an activity: the store details page of this package.
        backend.forceUpdate = true;
        Splash_Activity splash = launch();
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != offered));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        forced.findViewById(R.id.update).performClick();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void retryViewShowsOfflineAndOnFailedRequestAndRetryRestartsOnceOnline() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash_Activity splash = launch();
        // Advances the main looper by one second so the offline check has shown the retry view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, splash.retryView.getVisibility());
        // the stand-in on 127.0.0.1 answers even offline: take the start screen it opens out of the way
        assertTrue(StartApp.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null));
        // A retry tap while still offline keeps the splash open. Once online, a tap finishes it
        // and starts Splash_Activity again.
        splash.retryButton.performClick();
        assertFalse(splash.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.retryButton.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(Splash_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With the backend stopped the request fails: the retry view shows and nothing is started.
        backend.stop();
        Splash_Activity failed = launch();
        assertTrue(StartApp.waitFor(() -> failed.retryView.getVisibility() == View.VISIBLE));
        assertNull(shadowOf(failed).getNextStartedActivity());
    }
}
