/*
 * Robolectric test of a cold start. It resolves the manifest's launch intent, checks that the
 * target is RCNUYOVSplashActivity and starts it. It then follows the intent the splash starts into
 * MainActivity. Starting MainActivity must first ask the ad library to load ads with a 5000
 * timeout, which the test reads back from the AdSDK log tag.
 */
package com.zalvenia.do_start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does: the manifest's launcher, through the splash into the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheGameThroughTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(RCNUYOVSplashActivity.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the game, so it does not stay on the back
        // stack beneath it.
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        // get(0) requires loadAd to be the first AdSDK line logged in this test.
        assertEquals("loadAd 5000", ShadowLog.getLogsForTag("AdSDK").get(0).msg);
    }
}
