/*
 * Supplies an activity title when no other is available, by reading the application's label
 * through AppUtils.
 */
package com.meltanor.commonutils.helper;

import android.support.v7.app.AppCompatActivity;

public class ActivityHelper {

    /**
     * The last title fallback: the application's label.
     */
    public static CharSequence getDefaultTitle(AppCompatActivity activity) {
        return AppUtils.getAppName(activity);
    }
}
