// Stand-in for the Unity engine's UnityPlayer (not served by any registry): only the running
// game activity that the plug-ins read.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
