// Stand-in for the game bridge (not served by any registry): it keeps the callbacks object that
// the game's scripts send their events to.
package com.gamemenu.engine;

public class SDK {
    private static AbsSDK callbacks;

    public static void init(AbsSDK absSDK) {
        callbacks = absSDK;
    }
}
