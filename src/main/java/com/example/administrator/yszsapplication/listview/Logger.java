/*
 * Writes error-level log messages, splitting long ones into pieces of at most MAX_LENGTH
 * characters so logcat does not cut them off.
 */
package com.example.administrator.yszsapplication.listview;

import android.util.Log;

/**
 * 日志：接口返回的数据可能很长，logcat 一条最多显示约 4000 字，超出的分段打印
 */
public class Logger {

    /**
     * Kept under logcat's limit of about 4000 characters for one entry.
     */
    private static final int MAX_LENGTH = 3000;

    public static void e(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        if (msg.length() <= MAX_LENGTH) {
            Log.e(tag, msg);
            return;
        }
        // A 7000-character message is logged as three entries: characters 0 to 3000, 3000 to 6000
        // and 6000 to 7000.
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.e(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
