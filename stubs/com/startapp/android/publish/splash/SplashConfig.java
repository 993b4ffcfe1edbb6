/*
 * Stand-in for the StartApp splash settings (an ad service, not rebuilt here): it keeps the application
 * name for the splash stand-in.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {

    public enum Theme {
        GLOOMY
    }

    private String mAppName;

    /**
     * Theme ignored here, unlike the SDK.
     */
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        mAppName = appName;
        return this;
    }

    public String getAppName() {
        return mAppName;
    }
}
