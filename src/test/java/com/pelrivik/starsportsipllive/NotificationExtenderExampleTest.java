/*
 * Runs NotificationExtenderExample as a Robolectric service with a push intent and checks the
 * notification it posts. It also checks how the app's push setup reads project-number metadata. A
 * BackendStandIn is started before each test and stopped after it, and its base() is the prefix
 * for picture URLs. The push helper builds the extras, runs one start command, takes the first
 * posted notification and cancels all, so each push call in a test sees only its own notification.
 */
package com.pelrivik.starsportsipllive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

import backend.BackendStandIn;

import d.l.v1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderExampleTest {
    /**
     * Created anew for each test; base() gives the URL prefix that picture names are appended to.
     */
    BackendStandIn backend;

    @Before
    public void start() throws Exception {
        // Started with port 0 rather than StartApp.PORT; picture URLs come from base(), so no
        // fixed port is needed here.
        backend = BackendStandIn.start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Builds the extras the service reads. For link "false", additional_data is
     * {"external_link":"false","type":"category","id":"7","title":"t"}. A null link drops
     * external_link entirely, and a null picture adds no big_picture extra.
     */
    Notification push(String picture, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationExtenderExample.class)
                .putExtra("title", "Final tonight").putExtra("body", "Watch it live")
                .putExtra("additional_data", "{" + (link == null ? "" : "\"external_link\":\"" + link + "\",")
                        + "\"type\":\"category\",\"id\":\"7\",\"title\":\"t\"}");
        // Resolved against the backend, so "thumb.png" downloads and "missing.png" fails to
        // download.
        if (picture != null) intent.putExtra("big_picture", backend.base() + picture);
        // create() then startCommand(0, 1) delivers a single start the way the system would; the
        // notification is already posted when get(0) runs.
        Robolectric.buildService(NotificationExtenderExample.class, intent).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Only index 0 is read, and cancelAll empties the manager so the next push in the same
        // test again finds its own notification first.
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return n;
    }

    @Test
    public void aPushShowsTheNotificationThatOpensTheApp() {
        // A link of "false" is handled like no link: the content intent opens Splash_Activity.
        Notification n = push("thumb.png", "false");
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("status_app"));
        assertEquals("status_app", n.getChannelId());
        assertEquals("Final tonight", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Watch it live", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.notification, n.getSmallIcon().getResId());
        assertEquals(Color.parseColor("#ed1c24"), n.color);
        assertEquals(Color.RED, n.ledARGB);
        assertNotNull(n.sound);
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A width of 8 shows that thumb.png was fetched from the backend and attached as the big
        // picture.
        assertEquals(8, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals(Splash_Activity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void linkAndPictureVariants() {
        // a blank or missing link opens the app too; no picture gives big text of the message
        Notification n = push(null, " ");
        assertEquals(Splash_Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // With no picture the notification falls back to BigTextStyle, which carries the body
        // text.
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Watch it live", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        n = push(null, null);
        assertEquals(Splash_Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // any other link is viewed; a picture that fails to download leaves a big picture without bitmap
        n = push("missing.png", "https://example.org/match");
        Intent view = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/match", view.getDataString());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void pushInitPassesAShortOrMissingProjectNumberUnchanged() {
        // Edits the installed package's metadata and reruns onCreate, so the push setup reads the
        // new values on each call.
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // A four-character project number is passed on as it is.
        meta.putString("onesignal_google_project_number", "1234");
        app.onCreate();
        assertEquals("1234", v1.projectNumber);
        // With both keys removed, the values read afterwards are null, not empty strings.
        meta.remove("onesignal_google_project_number");
        meta.remove("onesignal_app_id");
        app.onCreate();
        assertNull(v1.projectNumber);
        assertNull(v1.appId);
    }
}
