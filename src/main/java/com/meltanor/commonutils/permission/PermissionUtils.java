/*
 * Checks groups of runtime permissions through the support library, one permission at a time. Each
 * check stops at the first permission that settles the answer.
 */
package com.meltanor.commonutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // When no permissions are passed, the loop does not run and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the user should be told why any of the permissions is needed.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // When no permissions are passed, the result is false. The first permission that needs a
        // rationale ends the loop.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
