/*
 * Static accessors for the app's private settings. Each setter writes one key and commits
 * synchronously, so a read right after sees the new value. Only the first-run flag has a getter
 * here, and it reads true when nothing was stored.
 */
package com.Bravenix.HUTRI71.Nusantara.setting;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingManager implements ISettingConstants {

    public static void setOnline(Context mContext, boolean isOnline) {
        getPreferences(mContext).edit().putBoolean(KEY_ONLINE, isOnline).commit();
    }

    public static void setLanguage(Context mContext, String mLanguage) {
        getPreferences(mContext).edit().putString(KEY_LANGUAGE, mLanguage).commit();
    }

    public static void setFirstTime(Context mContext, boolean isFirstTime) {
        getPreferences(mContext).edit().putBoolean(KEY_FIRST_TIME, isFirstTime).commit();
    }

    /**
     * True until setFirstTime(false) is stored.
     */
    public static boolean isFirstTime(Context mContext) {
        return getPreferences(mContext).getBoolean(KEY_FIRST_TIME, true);
    }

    private static SharedPreferences getPreferences(Context mContext) {
        // Every call opens the same named file, so all methods share one store.
        return mContext.getSharedPreferences(SETTING_PREFS, Context.MODE_PRIVATE);
    }
}
