/*
 * Moves IndexDialog to the next entry and redraws it. With 3 entries, index 2 becomes 3, which
 * wraps to 0.
 */
package com.norrorio.guoding.view.dialog

import android.view.View

internal class NextClickListener(
    private val dialog: IndexDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.setIndex(dialog.getIndex()!! + 1)
        if (dialog.getIndex()!! >= dialog.getData()!!.size) {
            dialog.setIndex(0)
        }
        dialog.initView()
    }
}
