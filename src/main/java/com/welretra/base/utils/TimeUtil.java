package com.welretra.base.utils;

/**
 * Date checks for the Java screens; hands on to the libcommon TimeUtil.
 */
public class TimeUtil {

    /**
     * @return true while now is before the date
     */
    public static boolean isBefore(String date) {
        // How the date string is parsed is decided by the libcommon TimeUtil.
        return xyz.zenrino.libcommon.utils.TimeUtil.INSTANCE.isBefore(date);
    }
}
