/*
 * Robolectric test of application start: it checks the ApplicationClass singleton and fields on
 * v1, then resolves the launcher intent and expects Splash_Activity with its retry view inflated.
 */
package com.pelrivik.starsportsipllive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import com.pelrivik.starsportsipllive.activity.Splash_Activity;

import d.l.v1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationInitialisesPushAndLauncherShowsSplash() throws Exception {
        // assertSame demands the very Application object Robolectric created, not merely an equal
        // one.
        assertSame(RuntimeEnvironment.getApplication(), ApplicationClass.getInstance());
        // the manifest's project number "str:000000000000" loses its first four characters
        assertEquals("000000000000", v1.projectNumber);
        assertEquals("00000000-0000-0000-0000-000000000000", v1.appId);
        assertEquals(v1.j.VERBOSE, v1.e);
        assertEquals(v1.m.Notification, v1.C.e);

        // The intent comes from the package manager, so the manifest's launcher entry decides
        // which activity starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = StartApp.launch(launch);
        assertEquals(Splash_Activity.class, activity.getClass());
        // A found view shows the splash layout was set during creation.
        assertNotNull(activity.findViewById(R.id.retry_buttton));
    }
}
