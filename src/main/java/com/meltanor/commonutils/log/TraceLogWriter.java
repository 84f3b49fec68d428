/*
 * Writes one verbose log entry, with the header on the first line and the message after the
 * platform line separator.
 */
package com.meltanor.commonutils.log;

import android.util.Log;

import com.meltanor.commonutils.helper.log.LogUtils;

/**
 * Log type 8: the head line, then the message, at verbose level.
 */
public class TraceLogWriter {

    public static void print(String tag, String msg, String headString) {
        Log.v(tag, headString + LogUtils.LINE_SEPARATOR + msg);
    }
}
