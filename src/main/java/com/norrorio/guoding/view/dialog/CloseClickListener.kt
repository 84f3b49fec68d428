/*
 * Click handler that dismisses the IndexDialog, wired to its close view.
 */
package com.norrorio.guoding.view.dialog

import android.view.View

internal class CloseClickListener(
    private val dialog: IndexDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
