// Stand-in for the ad library's AdSDK (not served by any registry): it shows no ads. Each call
// writes one log line (tag "AdSDK") that names it, so a run shows which ad the game asked for.
package com.frad.lib.ui;

import android.app.Activity;
import android.util.Log;

public class AdSDK {
    private static final String TAG = "AdSDK";

    public AdSDK(Activity activity, ConfigAds configAds) {
    }

    public void loadAd(int timeout) {
        Log.i(TAG, "loadAd " + timeout);
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void showExitAd() {
        Log.i(TAG, "showExitAd");
    }

    public void showAdGameOver() {
        Log.i(TAG, "showAdGameOver");
    }

    public void showFeatureAd() {
        Log.i(TAG, "showFeatureAd");
    }

    public void showBanner() {
        Log.i(TAG, "showBanner");
    }

    public void hideBanner() {
        Log.i(TAG, "hideBanner");
    }

    public void showMore() {
        Log.i(TAG, "showMore");
    }

    public void showVideoForGift() {
        Log.i(TAG, "showVideoForGift");
    }
}
