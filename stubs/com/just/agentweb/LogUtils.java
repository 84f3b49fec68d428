// Stand-in for com.just.agentweb.LogUtils (AgentWeb 4.x, not served by a registry): info logging.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {
    /**
     * Always logs; the library's LogUtils logs only when its debug switch is on.
     */
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
