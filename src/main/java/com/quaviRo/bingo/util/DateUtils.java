package com.quaviRo.bingo.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Times are "yyyy-MM-dd HH:mm:ss" as the server sends them (see TimeUtil).
 */
public class DateUtils {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    /**
     * first minus second in milliseconds. A time that is empty or does not parse counts as 0.
     */
    public static long diff(String first, String second) {
        return millis(first) - millis(second);
    }

    /**
     * The day after the given date, as "yyyy-MM-dd": "2020-02-28 10:00:00" gives "2020-02-29".
     * Text that is no date is returned unchanged.
     */
    public static String getNextDate(String date) {
        Date d = parse(date, TIME);
        if (d == null) {
            d = parse(date, DAY);
        }
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DAY, Locale.getDefault()).format(calendar.getTime());
    }

    private static long millis(String time) {
        Date d = parse(time, TIME);
        return d == null ? 0 : d.getTime();
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
