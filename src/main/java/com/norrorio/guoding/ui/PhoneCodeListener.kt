/*
 * Click handler that passes the relative page path guoding/phone.html to the openWebView extension
 * on the login activity.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.web.openWebView

internal class PhoneCodeListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openWebView("guoding/phone.html")
    }
}
