/*
 * Converts "yyyy-MM-dd HH:mm:ss" strings to epoch milliseconds and works out the order in which a
 * set of them sorts, oldest first, as positions into the input.
 */
package com.quaviRo.bingo.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TimeUtil {
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static String TAG = "timeUtil";

    public static long getTimestamp(String time) {
        try {
            // Parsed in the device's default time zone; text that fails to parse is logged and
            // yields 0.
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "getTimestamp: " + e.getMessage(),e );
            return 0;
        }
    }

    /**
     * Example: stamps 300, 100, 200 give [1, 2, 0]; null or empty entries count as 0 and sort
     * first.
     */
    public static int[] getTimeSortIndex(String... times) {
        long[] timestamps = new long[times.length];
        int[] indexes = new int[times.length];
        for (int i = 0; i < times.length; i++) {
            timestamps[i] = TextUtils.isEmpty(times[i]) ? 0 : getTimestamp(times[i]);
            indexes[i] = i;
        }
        bubbleSort(indexes, timestamps);
        return indexes;
    }

    /**
     * Sorts timestamps ascending in place, swapping indexes in step; swaps happen only on strict
     * >, so equal times keep input order. indexes must be at least as long as timestamps.
     */
    public static void bubbleSort(int[] indexes, long... timestamps) {
        for (int i = 0; i < timestamps.length - 1; i++) {
            int tmpIndex;
            long tmpTime;
            for (int j = 0; j < timestamps.length - 1 - i; j++) {
                if (timestamps[j] > timestamps[j + 1]) {
                    tmpIndex = indexes[j];
                    indexes[j] = indexes[j + 1];
                    indexes[j + 1] = tmpIndex;

                    tmpTime = timestamps[j];
                    timestamps[j] = timestamps[j + 1];
                    timestamps[j + 1] = tmpTime;
                }
            }
        }
    }
}
