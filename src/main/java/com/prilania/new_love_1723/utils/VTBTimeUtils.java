/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern, in the default locale and
 * time zone.
 */
package com.prilania.new_love_1723.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    public static String formatDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
