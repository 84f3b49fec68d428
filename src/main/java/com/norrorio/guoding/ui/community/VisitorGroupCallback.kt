package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzGrounpData
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

/**
 * A null or empty result leaves the adapter's previous data in place; this callback never touches
 * the dialog.
 */
internal class VisitorGroupCallback(private val homeFragment: QuanFragment) : ResponseCallback<List<GzGrounpData>> {

    override fun onSuccess(homebeans: List<GzGrounpData>?) {
        if (homebeans != null) {
            homebeans?.logInfo()
        }
        if (homebeans != null && !homebeans.isEmpty()) {
            homeFragment.followAdapter.setData(homebeans)

        }

    }

    /**
     * Errors are always reported as unhandled, and the current list is left as it is.
     */
    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
