/*
 * Checks both paths of PermissionRequester on one activity. While CAMERA is missing,
 * requestPermissions asks the system with request code 1024 and does not call back. Once the
 * permission is granted, the same call runs the callback at once. The one-element int array lets
 * the lambda count its calls.
 */
package com.meltanor.commonutils.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    @Test
    public void asksForMissingPermissionAndCallsBackOnceGranted() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] granted = {0};
        PermissionRequester requester = new PermissionRequester(activity);
        requester.setCallback(() -> granted[0]++);

        requester.requestPermissions(Manifest.permission.CAMERA);
        assertEquals(0, granted[0]);
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The count rises only because the second request finds the permission already held.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        requester.requestPermissions(Manifest.permission.CAMERA);
        assertEquals(1, granted[0]);
    }
}
