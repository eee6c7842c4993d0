/*
 * Formats epoch milliseconds as English text in the device's default time zone, building a new
 * formatter on each call.
 */
package com.braviria.qr.scanner.helpers.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(long time) {
        return format(time, "d MMMM yyyy, hh:mm:ss a");
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
