/*
 * Null and zero-length strings count as empty; a space does not.
 */
package com.Bravenix.HUTRI71.Nusantara.utils;

public class StringUtils {

    public static boolean isEmptyString(String mString) {
        return mString == null || mString.length() == 0;
    }
}
