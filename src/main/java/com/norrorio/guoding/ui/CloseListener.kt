/*
 * Click handler that closes the login screen by finishing LoginActivity.
 */
package com.norrorio.guoding.ui

import android.view.View

internal class CloseListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
