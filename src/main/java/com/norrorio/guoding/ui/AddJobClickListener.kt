/*
 * Click handler that ignores the clicked view and goes through the openWebView extension on the
 * BaseIUserInfoActivity it holds.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.web.openWebView

/**
 * Opens the add-job page in the web view.
 */
internal class AddJobClickListener(private val activity: BaseIUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.openWebView("guoding/addword.html")
    }

}
