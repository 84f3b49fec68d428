/*
 * Converts density-independent pixels to pixels and reads the metrics of the default display.
 */
package com.meltanor.commonutils.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Rounded to the nearest pixel: 45dp at density 2.0 gives 90.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds half up only for positive values. For example, -1.3 dp at density 1
        // gives -0.8, which the cast truncates to 0.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        // A new DisplayMetrics is filled each time, so every call returns its own object.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
