/*
 * Converts between server timestamps, Date objects and display strings, and compares Dates by
 * calendar day in the device's default time zone. getDate and getDateFromMillis both go through
 * getDateFromString: they format to the minute-precision output pattern and parse the text back,
 * so their results lose seconds and milliseconds. Every call builds its own SimpleDateFormat,
 * because that class keeps mutable state and is not thread-safe. isSameDay and isAnotherDay share
 * compareDates for the year, month and day check.
 */
package com.miveren.fifafever.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The Z letters parse a numeric offset such as +0300, so the parsed instant does not depend on
     * the device's zone.
     */
    private static final String INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    private static final String OUTPUT_DATE_FORMAT = "dd-MM-yyyy HH:mm";

    private DateUtils() {
    }


    /**
     * Example: 15:00:45 at +0300 parses as 12:00:45 UTC. On a UTC device that formats as 12:00 and
     * parses back to 12:00:00, so the result is the input cut to the minute. Returns null when the
     * input does not match the pattern.
     */
    public static Date getDate(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_DATE_FORMAT);
        SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        String outputDateStr;
        try {
            outputDateStr = outputFormat.format(inputFormat.parse(dateString));
        } catch (ParseException e) {
            return null;
        }
        return getDateFromString(outputDateStr);
    }

    public static Date getDateFromString(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        try {
            return formatter.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getStringFromDate(Date date, String format) {
        if (date != null && format != null) {
            return new SimpleDateFormat(format).format(date);
        }
        return null;
    }

    /**
     * Treats its argument as seconds. For example, 90 becomes 90000 ms, and the format-and-parse
     * round trip then drops the 30 seconds past the minute.
     */
    public static Date getDateFromMillis(long millis) {
        Date date = new Date(millis * 1000);
        final SimpleDateFormat sdf = new SimpleDateFormat(OUTPUT_DATE_FORMAT);
        return getDateFromString(sdf.format(date));
    }

    /**
     * Checks if date1 and date2 are in the same calendar day
     *
     * @param date1 Date
     * @param date2 Date
     * @return boolean
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return compareDates(cal1, cal2);
    }


    /**
     * Checks if date1 falls on the calendar day right after date2
     *
     * @param date1 Date
     * @param date2 Date
     * @return boolean
     */
    public static boolean isAnotherDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }

        // date1 must be strictly later. date2 is then moved forward one day with add, which
        // carries over month and year ends. So 23:50 on a month's last day, compared against 00:10
        // the next morning, counts as a match.
        if (date1.after(date2)) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            cal2.add(Calendar.DAY_OF_YEAR, 1);
            return compareDates(cal1, cal2);
        }
        return false;
    }
    /**
     * Returns a boxed Boolean that the public callers unbox. Both Calendars come from getInstance,
     * so their fields are read in the same zone.
     */
    private static Boolean compareDates(Calendar cal1, Calendar cal2) {
        if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
            return cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        }
        return false;
    }

    /**
     * The comparison is strict, so equal instants give false. A null end throws.
     */
    public static Boolean getRecentDates(Date end, Date start) {
        return end.after(start);
    }
}
