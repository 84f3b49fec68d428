/*
 * Static Android helpers. One finds the current process name by matching this process id against
 * the running processes, one shows icons in overflow menus, and one reads the application label.
 */
package com.meltanor.commonutils.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

public class AppUtils {

    /**
     * The name of the process this code runs in; "" when the system does not list it.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    // The first entry whose pid matches wins, and the loop ends there.
                    return process.processName;
                }
            }
        }
        return "";
    }

    /**
     * Shows the icons of overflow menu items.
     */
    @SuppressWarnings("RestrictedApi")
    public static void prepareMenu(Menu menu) {
        // Only the support library's MenuBuilder has this setter, so any other Menu is left
        // unchanged.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
    }

    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence that may carry styling, and toString keeps only its
        // text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
