/*
 * Dialog button handler that opens guoding/xiejy.html from HomeActivity through the openWebView
 * extension.
 */
package com.norrorio.guoding.ui

import android.app.Dialog
import android.view.View
import com.norrorio.guoding.web.openWebView

internal class WriteExperienceClickListener(private val activity: HomeActivity, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(it : View){
        // Opens the page first, then closes the dialog that launched it.
        activity.openWebView("guoding/xiejy.html")
        dialog.dismiss()
    }
}
