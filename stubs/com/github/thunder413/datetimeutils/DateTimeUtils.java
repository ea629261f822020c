// Stand-in for the DateTimeUtils library (com.github.thunder413.datetimeutils): reformats a date
// text with java.text.SimpleDateFormat.
package com.github.thunder413.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** Reads date as "yyyy-MM-dd HH:mm:ss" (or a shorter form of it) and writes it with pattern. */
    public static String formatWithPattern(String date, String pattern) {
        if (date == null) {
            return null;
        }
        for (String input : INPUT_PATTERNS) {
            try {
                Date parsed = new SimpleDateFormat(input, Locale.getDefault()).parse(date);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
            } catch (ParseException ignored) {
                // try the next shorter form
            }
        }
        return date;
    }
}
