/*
 * Robolectric tests of MainActivity's ad calls. Each test starts the game activity and drives
 * lifecycle steps or game events on it. It then compares the ordered messages that AdSDK logs
 * under its tag, one per call.
 */
package com.zalvenia.do_start;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity game;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
    }

    /** The AdSDK calls made so far, in order. */
    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdSDK")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void startLoadsAdsAndLifecycleReachesAdSDK() {
        // setup() has already run create, start and resume, so only the remaining steps are driven
        // here, which completes the lifecycle order.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("loadAd 5000", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
                adCalls());
    }

    @Test
    public void everyFourthPauseShowsTheGameOverAdAndResumeHidesTheBanner() {
        // Drops the loadAd and lifecycle lines from setup, so only the events' own calls are
        // compared.
        ShadowLog.clear();
        for (int i = 0; i < 4; i++) {
            game.onGamePause();
        }
        game.onGameResume();
        // Pauses one to three each show a feature ad and then the banner; the fourth shows the
        // game-over ad instead, so the pause count decides the ad.
        assertEquals(Arrays.asList("showFeatureAd", "showBanner", "showFeatureAd", "showBanner",
                "showFeatureAd", "showBanner", "showAdGameOver", "showBanner", "hideBanner"), adCalls());
    }

    @Test
    public void otherGameEventsShowTheirAds() {
        ShadowLog.clear();
        game.onShowAd("showvideo");
        game.onShowAd("gift");
        game.onShare();
        game.onExit();
        game.onGameNextLevel();
        assertEquals(Arrays.asList("showVideoForGift", "showMore", "showExitAd", "showAdGameOver"), adCalls());
    }
}
