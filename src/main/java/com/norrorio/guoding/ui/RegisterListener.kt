/*
 * Click handler that passes the relative page path guoding/register.html to the openWebView
 * extension on the login activity.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.web.openWebView

internal class RegisterListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.openWebView("guoding/register.html")
    }
}
