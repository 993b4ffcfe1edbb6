/*
 * Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): it shows no splash and no ad,
 * and only logs that it was called.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
    public static final String TAG = "StartAppAd";

    public static void init(Context context, String devId, String appId) {
        Log.i(TAG, "init " + appId);
    }

    /**
     * Only logs here; the SDK shows a splash.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "splash " + config.getAppName());
    }

    public static void showAd(Context context) {
        Log.i(TAG, "no ad");
    }
}
