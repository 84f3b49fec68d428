/*
 * Shows the presenter's loading dialog, then asks QuanFragment to load the hot groups again.
 */
package com.norrorio.guoding.ui.community

import android.view.View

class HotGroupsReloadClickListener(private val owner: QuanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.presenter.showDialog()
        owner.loadHotGroups()
    }
}
