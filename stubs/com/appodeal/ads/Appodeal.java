/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves. Only the members the game calls:
 * the ad types given to initialize count as loaded from then on, and show logs the ad it shows
 * under the tag "Appodeal".
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
    private static int loadedTypes;

    public static void disableLocationPermissionCheck() {
    }

    public static void confirm(int adType) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        loadedTypes = adTypes;
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) != 0;
    }

    public static boolean show(Activity activity, int adType) {
        if (!isLoaded(adType)) return false;
        Log.i("Appodeal", "show " + adType);
        return true;
    }
}
