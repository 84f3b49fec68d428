/*
 * Holds a static setup hook that currently does nothing with the activity.
 */
package com.meltanor.quickframe.view.ToolbarView;

import android.app.Activity;

public class ActivityUtils {
    public static void setupActivity(Activity activity) {
    }
}
