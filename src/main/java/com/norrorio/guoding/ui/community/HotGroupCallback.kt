package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzGrounpData
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

/**
 * Passes the list to hotAdapter even when it is null, then closes the loading dialog.
 */
internal class HotGroupCallback(private val homeFragment: QuanFragment) : ResponseCallback<List<GzGrounpData>> {

    override fun onSuccess(homebeans: List<GzGrounpData>?) {
        if (homebeans != null) {
            homebeans?.logInfo()
        }
        homeFragment.hotAdapter.setData(homebeans)
        homeFragment.presenter.dismissDialog()
    }

    /**
     * No dialog dismissal or handling here; returning false leaves the error unhandled.
     */
    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
