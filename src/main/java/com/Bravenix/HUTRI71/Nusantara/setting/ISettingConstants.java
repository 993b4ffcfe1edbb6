/*
 * The private preferences file name and the keys for the online flag, language and first-run flag.
 */
package com.Bravenix.HUTRI71.Nusantara.setting;

public interface ISettingConstants {
    public static final String SETTING_PREFS = "setting_prefs";
    public static final String KEY_ONLINE = "online";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_FIRST_TIME = "first_time";
}
