package com.Bravenix.HUTRI71.Nusantara.adapter;

import java.util.Locale;

public class TrackAdapter {

    /**
     * The number grouped by thousands with the given separator, e.g. 1234567 and "," give "1,234,567".
     */
    public static String formatVisualNumber(long number, String separator) {
        // Locale.US makes the grouping mark a comma, which is then replaced by the separator.
        return String.format(Locale.US, "%,d", number).replace(",", separator);
    }
}
