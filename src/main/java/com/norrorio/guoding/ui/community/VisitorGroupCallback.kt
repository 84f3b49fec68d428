/*
 * Result handler for the group list shown by QuanFragment's followAdapter. Unlike the hot-group
 * and new-group callbacks, it never goes through the presenter.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzGrounpData
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

/**
 * A null or empty result leaves the adapter's previous data in place; this callback never touches
 * the dialog.
 */
internal class VisitorGroupCallback(private val owner: QuanFragment) : ResponseCallback<List<GzGrounpData>> {

    override fun onSuccess(groups: List<GzGrounpData>?) {
        if (groups != null) {
            groups.logInfo()
        }
        // An empty list therefore keeps the rows from the last non-empty result.
        if (groups != null && !groups.isEmpty()) {
            owner.followAdapter.setData(groups)

        }

    }

    /**
     * Errors are always reported as unhandled, and the current list is left as it is.
     */
    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
