/*
 * Links a view's clicks to submitUserInfo on the BaseIUserInfoActivity given at construction.
 */
package com.norrorio.guoding.ui

import android.view.View

/**
 * Any click submits the current user info. The clicked view is ignored.
 */
internal class SubmitInfoClickListener(private val activity: BaseIUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.submitUserInfo()
    }

}
