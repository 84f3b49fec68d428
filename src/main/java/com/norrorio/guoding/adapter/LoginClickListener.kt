/*
 * A stateless singleton that opens LoginActivity from the clicked view's context; one instance
 * serves every view.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.ui.LoginActivity

internal object LoginClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(view.context, LoginActivity::class.java)
        view.context.startActivity(intent)
    }
}
