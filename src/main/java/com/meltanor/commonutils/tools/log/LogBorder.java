/*
 * Prints the top or the bottom border line of a boxed debug dump at debug level.
 */
package com.meltanor.commonutils.tools.log;

import android.util.Log;

/**
 * The box lines above and below a JSON dump; the lines between start with "\u2551 ".
 */
public class LogBorder {
    /**
     * The char array starts with 60 '\0' values, and replace turns each one into the border
     * character.
     */
    private static final String LINE = new String(new char[60]).replace('\0', '\u2550');

    public static void printLine(String tag, boolean isTop) {
        Log.d(tag, (isTop ? "\u2554" : "\u255a") + LINE);
    }
}
