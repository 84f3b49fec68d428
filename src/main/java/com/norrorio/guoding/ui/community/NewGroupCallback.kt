/*
 * Receives the new-group list for QuanFragment. A non-null list is logged, and the list goes to
 * newGroupAdapter before the presenter's loading dialog is closed.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzGrounpData
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

/**
 * Passes the list to newGroupAdapter even when it is null, then closes the loading dialog.
 */
internal class NewGroupCallback(private val owner: QuanFragment) : ResponseCallback<List<GzGrounpData>> {

    override fun onSuccess(groups: List<GzGrounpData>?) {
        if (groups != null) {
            groups.logInfo()
        }
        // setData runs before dismissDialog, so the list is in place when the dialog closes.
        owner.newGroupAdapter.setData(groups)
        owner.presenter.dismissDialog()
    }

    /**
     * No dialog dismissal or handling here; returning false leaves the error unhandled.
     */
    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
