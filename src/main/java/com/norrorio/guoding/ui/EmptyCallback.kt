/*
 * Permission callback that takes no action when the requested permission is granted.
 */
package com.norrorio.guoding.ui

import com.meltanor.commonutils.permission.PermissionRequester

class EmptyCallback constructor(private val activity: HomeActivity) : PermissionRequester.PermissionCallback {

    override fun onPermissionGranted() {
    }
}
