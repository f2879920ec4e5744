/*
 * Formats millisecond timestamps and counts calendar days in the default time zone and locale.
 * formatRelativeDate and isWithinDays both build on countDaysBetween.
 */
package com.bralemex.landlord.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式化与天数计算（时间均为毫秒）
 */
public class DateUtils {

    public static final String dateFormat = "yyyy/MM/dd";
    public static final String shortDateFormat = "MM/dd";
    public static final String timeFormat = "HH:mm";

    /**
     * 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static String formatWith(long millis, String format) {
        // A new formatter per call keeps threads from sharing SimpleDateFormat state.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 今天显示时间，昨天显示"昨天"，更早显示日期
     */
    public static String formatRelativeDate(long millis, String format) {
        // A future time gives a negative count and falls through to the full date.
        int days = countDaysBetween(millis, System.currentTimeMillis());
        if (days == 0) {
            return formatWith(millis, format);
        } else if (days == 1) {
            return "昨天";
        }
        return formatWith(millis, dateFormat);
    }

    /**
     * 两个时间相隔的自然天数，按本地日期计算
     */
    public static int countDaysBetween(long start, long end) {
        TimeZone zone = TimeZone.getDefault();
        // Adding the zone offset turns UTC millis into local wall-clock millis before dividing
        // into day numbers; in UTC+8, 23:00 and 01:00 the next local day are 2 hours apart but
        // give 1.
        long startDay = (start + zone.getOffset(start)) / DAY_MILLIS;
        long endDay = (end + zone.getOffset(end)) / DAY_MILLIS;
        return (int) (endDay - startDay);
    }

    public static boolean isWithinDays(long start, long end, int days) {
        // An end before start gives a negative count, which also passes.
        return countDaysBetween(start, end) <= days;
    }

    public static int getDaysInMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
