// Stand-in for the game bridge's callback interface (not served by any registry): the game's
// events that the Unity scripts send to the activity.
package com.gamemenu.engine;

public interface AbsSDK {
    void onExit();

    void onRate();

    void onShare();

    void onGameOver();

    void onGamePause();

    void onGameResume();

    void onGameNextLevel();

    void onShowInteristitial();

    void onShowBanner(int status);

    void onShowBanner();

    void onHideBanner();

    void onShowMore();

    void onShowAd(String key);
}
