/*
 * Passes the relative path guoding/sheng.html to openWebView on the user-info activity whenever
 * the attached view is clicked.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.web.openWebView

internal class ProvinceClickListener(private val activity: BaseIUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.openWebView("guoding/sheng.html")
    }

}
