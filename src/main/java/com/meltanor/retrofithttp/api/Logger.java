/*
 * Writes long text to logcat as several info lines of bounded length.
 */
package com.meltanor.retrofithttp.api;

import android.util.Log;

class Logger {

    private static int maxLength = 2001;

    public static void logLong(String tag, String msg) {

        // The chunk size shrinks by the tag length. For example, the tag "RxObserver" (10 chars)
        // gives chunks of 1991 chars.
        int strLength = maxLength - tag.length();
        /* 剩下的文本还是大于规定长度则继续重复截取并输出 */
        while (msg.length() > strLength) {
            Log.i(tag, msg.substring(0, strLength));
            msg = msg.substring(strLength);
        }
        /* 剩余文本不大于规定长度则直接输出 */
        Log.i(tag, msg);

    }
}
