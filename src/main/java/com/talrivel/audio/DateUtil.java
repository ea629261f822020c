/*
 * Formats a millisecond count as mm:ss, or as hh:mm:ss once it reaches an hour, for the audio
 * player's time labels.
 */
package com.talrivel.audio;

public class DateUtil {
        /**
         * Example: 3725000 gives hour 1, minute 2, second 5, so "01:02:05"; 65000 gives "01:05".
         * Minutes and seconds wrap, hours are not capped.
         */
        public static String formateDuration(long timeStamp) {
            long hour = timeStamp / (60 * 60 * 1000);
            long minute = (timeStamp % (60 * 60 * 1000)) / (60 * 1000);
            long second = (timeStamp % (60 * 1000)) / (1000);
            String time;
            if (hour == 0) {//不足一小时
                time = String.format("%02d:%02d", minute, second);
            } else {
                time = String.format("%02d:%02d:%02d", hour, minute, second);
            }
            return time;
        }
}
