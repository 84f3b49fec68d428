/*
 * Requests runtime permissions for an AppCompatActivity. PermissionCallback fires only when
 * PermissionUtils reports the permissions already held; otherwise the system request is made with
 * code 1024, and its result goes to the activity's onRequestPermissionsResult.
 */
package com.meltanor.commonutils.permission;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionRequester {
    private AppCompatActivity activity;

    private PermissionCallback callback;

    public PermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be set before requestPermissions, because the granted path skips notification when
     * callback is null.
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void requestPermissions(String... permissions) {
        if (PermissionUtils.hasPermissions(activity, permissions)) {
            if (callback != null)
                callback.onPermissionGranted();
        } else {
            if (PermissionUtils.shouldShowRationale(activity, permissions)) {
                ActivityCompat.requestPermissions(activity, permissions, 1024);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 1024);
            }
        }
    }


    public interface PermissionCallback {
        void onPermissionGranted();
    }
}
