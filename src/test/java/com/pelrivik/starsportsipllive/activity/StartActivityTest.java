/*
 * Reaches start_activity the way a user does, from the launcher through the splash. It then checks
 * that screen's buttons, the second start screen, the back-press sheet, and the update dialogs
 * driven by the backend's versionCode and updateUrl. Each button check taps a view and reads the
 * next started intent from the activity's shadow. Dialogs are taken from ShadowDialog and
 * ShadowAlertDialog as the most recently shown. Storage permissions are granted only in the tests
 * that need them, so the share and download paths are checked both denied and granted.
 */
package com.pelrivik.starsportsipllive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import backend.BackendStandIn;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrivik.starsportsipllive.R;
import com.pelrivik.starsportsipllive.StartApp;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Granted per test through the application shadow; until then share and download act as
     * denied.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(StartApp.PORT);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    // From the launcher through the splash to the start screen.
    private start_activity startScreen() throws Exception {
        return (start_activity) StartApp.next(StartApp.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /**
     * Consumes the next started intent, so each call sees the one after; it throws if nothing was
     * started.
     */
    private String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startScreensLeadToTheVideoList() throws Exception {
        start_activity start = startScreen();
        // Neither ad container gets any child view in this setup.
        assertEquals(0, start.ads1.getChildCount() + start.ads2.getChildCount());
        start.startButton.performClick();
        startactivity2 second = (startactivity2) StartApp.next(start);
        // With the backend's default status the second screen's start button is visible; the
        // status-zero test shows it hidden.
        assertEquals(View.VISIBLE, second.startButton.getVisibility());
        second.startButton.performClick();
        Intent videos = shadowOf(second).getNextStartedActivity();
        assertEquals(videoactivity.class.getName(), videos.getComponent().getClassName());
        // The video list is opened for category Playstore_Apps under the name Watch Live.
        assertEquals("Playstore_Apps", videos.getStringExtra("cat_id"));
        assertEquals("Watch Live", videos.getStringExtra("cat_name"));
        // On startactivity2, the rate button opens GamezoapActivity and the share button opens a
        // store developer page.
        second.rateButton.performClick();
        assertEquals(GamezoapActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        second.shareButton.performClick();
        assertEquals("market://dev?id=Example+Dev+Studio", started(second));
    }

    @Test
    public void startScreenRatesSharesWithPermissionAndOffersExitOnBack() throws Exception {
        start_activity start = startScreen();
        String store = "market://details?id=" + app.getPackageName();
        // On start_activity, rate opens the store details page of this package.
        start.rateButton.performClick();
        assertEquals(store, started(start));
        start.shareButton.performClick();
        // Without the storage permission, share only shows a toast and starts nothing.
        assertEquals("Without Storage Permission We Not Able to Share!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(app).grantPermissions(STORAGE);
        start.shareButton.performClick();
        // Share starts a wrapper intent whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // Back opens a BottomSheetDialog instead of leaving; its rate button dismisses the sheet
        // and opens the store page.
        start.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        sheet.findViewById(R.id.rate).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(store, started(start));
        start.onBackPressed();
        // The exit button starts the home screen through CATEGORY_HOME.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void secondStartScreenHidesStartWhenStatusIsZero() throws Exception {
        // Status "0" from the backend hides the start button on the second screen.
        backend.status = "0";
        start_activity start = startScreen();
        start.startButton.performClick();
        assertEquals(View.GONE, ((startactivity2) StartApp.next(start)).startButton.getVisibility());
    }

    @Test
    public void updateFromStoreLinkAndStartAsksForTheUpdate() throws Exception {
        backend.versionCode = 2;
        // An update url on the store page sends the user there instead of downloading.
        backend.updateUrl = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        start_activity start = startScreen();
        Dialog update = ShadowDialog.getLatestDialog();
        // Dismissing the dialog does not clear the pending update: start shows a new dialog and
        // starts nothing.
        update.dismiss();
        start.startButton.performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(update, again);
        again.findViewById(R.id.update).performClick();
        assertEquals(backend.updateUrl, started(start));
    }

    @Test
    public void updateDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        backend.versionCode = 2;
        // Both storage permissions are granted up front, so the download begins without a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", STORAGE);
        start_activity start = startScreen();
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.update).performClick();
        Intent[] install = new Intent[1];
        // The install intent is started only after the download has finished.
        assertTrue(StartApp.waitFor(() -> (install[0] = shadowOf(start).getNextStartedActivity()) != null));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog last showed "100 %", and by then both it and the update dialog are
        // closed.
        assertEquals("100 %", ((TextView) progress.findViewById(R.id.pr)).getText().toString());
        assertEquals(100, ((CircularProgressIndicator) progress.findViewById(R.id.circular_progress)).getPercent());
        assertFalse(update.isShowing() || progress.isShowing());

        // The file lands in the public Downloads folder under a name holding version code 2, and
        // its size is 48 KiB.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Star Sports Apk V Code 2.apk");
        assertEquals(48 * 1024, apk.length());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer gets a content URI from the app's ".provider" authority with read
        // permission granted, and the path matches the saved file.
        assertEquals(app.getPackageName() + ".provider", install[0].getData().getAuthority());
        assertEquals(apk.getAbsolutePath(), install[0].getData().getPath());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deniedPermissionAsksAgainAndFailedDownloadClosesTheDialogs() throws Exception {
        backend.versionCode = 2;
        // missing.apk makes the download fail once permission is given.
        backend.updateUrl = backend.base() + "missing.apk";
        start_activity start = startScreen();
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.update).performClick();
        // Without permission, tapping update closes the update dialog and shows an AlertDialog
        // asking for it.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertFalse(update.isShowing());
        // Its positive button while still denied leads to another alert.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != alert));

        // After granting, the download starts and fails on missing.apk: the last dialog ends
        // closed and no installer opens.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", STORAGE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != ShadowAlertDialog.getLatestAlertDialog()
                && !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
