/*
 * Formats an epoch-millisecond time with a pattern in the default locale, then parses that text
 * back, so the returned Date keeps only the fields the pattern shows.
 */
package app.common.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The date of millis, cut to what pattern holds.
     */
    public static Date parseDate(long millis, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(formatDate(millis, pattern));
    }
}
