/*
 * Writes a message to Android Log at a level chosen by a small integer, splitting long text into
 * 4000-character pieces so each piece gets its own log call.
 */
package com.meltanor.commonutils.log;

import android.util.Log;

/**
 * 完成Log打印的操作<p>
 *
 */
public class LogPrinter {
    /**
     * 使用Log输出关键调试信息，超长信息按4000字符分段输出
     */
    public static void printLong(int type, String tag, String msg) {
        final int MAX_BUFFER_SIZE = 4000;
        int msgLen = msg.length();
        // max counts whole chunks: for 9000 characters it is 2, giving pieces 0–4000 and
        // 4000–8000, then the tail 8000–9000. A length that is an exact multiple, such as 8000,
        // ends with an empty final piece.
        int max = msgLen / MAX_BUFFER_SIZE;
        if (max > 0) {
            int start = 0, end;
            for (int i = 0; i < max; i++) {
                end = start + MAX_BUFFER_SIZE;
                printByLevel(type, tag, msg.substring(start, end));
                start = end;
            }
            printByLevel(type, tag, msg.substring(start, msgLen));
        } else {
            printByLevel(type, tag, msg);
        }
    }

    private static void printByLevel(int type, String tag, String msg) {
        // Types 1 to 6 map to verbose, debug, info, warn, error and wtf; any other type prints
        // nothing.
        switch (type) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
        }
    }

}
