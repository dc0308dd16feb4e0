/*
 * Hosts the Unity game and drives an ad SDK from game events. onCreate builds the ad configuration
 * and starts loading, and the lifecycle callbacks forward to adSDK. The AbsSDK callbacks map
 * pause, game over, next level, exit and share to ad calls. adSDK stays null if setup throws, so
 * every use checks it first.
 */
package com.zalvenia.do_start;

import android.os.Bundle;
import android.view.Gravity;

import com.facebook.ads.AdSize;
import com.frad.lib.ui.AdSDK;
import com.frad.lib.ui.ConfigAds;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity implements AbsSDK {

    /**
     * Null until onCreate's setup succeeds, and stays null if any setup step throws.
     */
    private AdSDK adSDK;

    /**
     * Counts pauses for the life of this activity and is never reset.
     */
    int countpause = 0;

    @Override
    protected void onStart() {
        super.onStart();
        if (adSDK != null) adSDK.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adSDK != null) adSDK.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adSDK != null) adSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adSDK != null) adSDK.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adSDK != null) adSDK.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure here is only logged, leaving adSDK null and the game running without ads.
        try {
            SDK.init(this);
            ConfigAds configAds = new ConfigAds.Builder(this)
                    .addIdTestDevice("YOUR_TEST_DEVICE_ID")
                    .addCategory("Action")
                    .enableBannerAd()
                    .addGravityBanner(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER)
                    .addUnitIdBannerAdmob("YOUR_ADMOB_BANNER_UNIT_ID")
                    .addUnitIdInterstitialAdmob("YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
                    .addIdBannerFacebook("YOUR_FACEBOOK_BANNER_ID")
                    .addIdInterstitalFacebook("YOUR_FACEBOOK_INTERSTITIAL_ID")
                    .addIdNativeFacebook("YOUR_FACEBOOK_NATIVE_ID")
                    .addAdSizeFacebook(AdSize.BANNER_320_50)
                    .addIdAppStartapp("YOUR_STARTAPP_APP_ID")
                    .addDevhashMobileCore("YOUR_MOBILECORE_DEVHASH")
                    .addIdUnityAd("YOUR_UNITY_ADS_ID")
                    .addAppIdAdcolony("YOUR_ADCOLONY_APP_ID")
                    .addZoneIdAdcolony("YOUR_ADCOLONY_ZONE_ID")
                    .addIdFlurryAPIKey("YOUR_FLURRY_API_KEY")
                    .build();
            adSDK = new AdSDK(this, configAds);
            adSDK.loadAd(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        if (adSDK != null) {
            adSDK.showExitAd();
        }
    }

    @Override
    public void onRate() {

    }

    @Override
    public void onShare() {
        // Share reuses the show-more action instead of a share flow of its own.
        onShowMore();
    }

    @Override
    public void onGameOver() {
        if (adSDK != null) adSDK.showAdGameOver();
    }

    @Override
    public void onGamePause() {
        countpause++;

        // Every fourth pause shows the game-over ad and the rest show the feature ad: pauses 1 to
        // 3 give feature ads, pause 4 gives game-over, and pause 8 gives it again.
        if (countpause % 4 == 0) {
            if (adSDK != null) adSDK.showAdGameOver();
        } else {
            if (adSDK != null) adSDK.showFeatureAd();
        }
        // The banner is shown on every pause and hidden again by onGameResume.
        onShowBanner();
    }

    @Override
    public void onGameResume() {
        onHideBanner();
    }

    @Override
    public void onGameNextLevel() {
        // Advancing a level shows the same ad as game over.
        onGameOver();
    }

    @Override
    public void onShowInteristitial() {

    }

    @Override
    public void onShowBanner(int status) {

    }

    @Override
    public void onShowBanner() {
        if (adSDK != null) adSDK.showBanner();
    }

    @Override
    public void onHideBanner() {
        if (adSDK != null) adSDK.hideBanner();
    }

    @Override
    public void onShowMore() {
        if (adSDK != null) adSDK.showMore();
    }

    @Override
    public void onShowAd(String key) {
        // Only the "showvideo" key triggers anything, and key must be non-null because equals is
        // called on it.
        if (key.equals("showvideo")) {
            if (adSDK != null) adSDK.showVideoForGift();
        }
    }
}
