/*
 * Builds arrays of display strings for pickers: a run of 60 dates starting today, or clock times
 * spaced by a given number of minutes. Each time string is zero-padded to "HH:mm" form.
 */
package com.welretra.custom.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {

    public static String[] getTimePeriod() {
        long currentTime = System.currentTimeMillis();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Each day adds a fixed 24 hours of milliseconds to the current time, and the value is
            // formatted as yyyy-MM-dd.
            stringList.add(TimeUtils.millis2String(currentTime + (i * 24L * 60 * 60 * 1000), "yyyy-MM-dd"));
        }
        return stringList.toArray(new String[0]);
    }

    public static String[] getTimePeriod(int interval) {
        return getTimePeriod(24, interval);
    }

    public static String[] getTimePeriod(int totalHour, int interval) {
        // Integer division drops a partial last slot, and an interval of 0 throws
        // ArithmeticException; totalHour 24 with interval 30 gives 48 entries, "00:00" to "23:30".
        String[] time = new String[totalHour * 60 / interval];
        for (int i = 0; i < time.length; i++) {
            int point = (i * interval);
            int hour = point / 60;
            int min = point - hour * 60;
            time[i] = (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min;
        }
        return time;
    }

    public static String[] getTimePeriod(int startHour, int totalHour, int interval) {
        String[] time = new String[totalHour * 60 / interval];
        for (int i = 0; i < time.length; i++) {
            // The hour is not wrapped at 24: startHour 20, totalHour 8 and interval 60 give
            // "20:00" through "27:00".
            int point = (i * interval + startHour * 60);
            int hour = point / 60;
            int min = point - hour * 60;
            time[i] = (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min;
        }
        return time;
    }

}
