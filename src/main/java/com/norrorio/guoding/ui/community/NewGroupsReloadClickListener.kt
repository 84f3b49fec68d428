/*
 * Shows the presenter's loading dialog, then asks QuanFragment to load the new groups again.
 */
package com.norrorio.guoding.ui.community

import android.view.View

class NewGroupsReloadClickListener(private val owner: QuanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.presenter.showDialog()
        owner.loadNewGroups()
    }
}
