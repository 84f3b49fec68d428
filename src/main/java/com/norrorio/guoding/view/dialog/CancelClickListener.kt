/*
 * Click handler that dismisses the ReplyInputDialog it was built with.
 */
package com.norrorio.guoding.view.dialog

import android.view.View

internal class CancelClickListener(
    private val dialog: ReplyInputDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
