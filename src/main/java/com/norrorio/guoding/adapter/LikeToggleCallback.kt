/*
 * Handles the server's answer to a like request for one HomeContentAdapter row. Success flips
 * is_dz on that row's bean, and error 202 clears it. Either way every row of the adapter is
 * redrawn.
 */
package com.norrorio.guoding.adapter

import com.norrorio.guoding.bean.HomeContentData
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

class LikeToggleCallback(val outer: HomeContentAdapter, val bean: HomeContentData.ContentBean?) : ResponseCallback<String> {

    override fun onSuccess(string: String) {
        // log it
        string?.logInfo()
        // Toggles only between 0 and 1; null or other values are left unchanged.
        if (bean?.is_dz == 1) {
            bean?.is_dz = 0
        } else if (bean?.is_dz == 0) {
            bean?.is_dz = 1 // 取反
        }
        // The redraw runs even when is_dz was neither 0 nor 1.
        outer.notifyDataSetChanged()
    }

    override fun onError(code: Int, message: String?): Boolean {
        // Code 202 forces the row to "not liked" whatever its previous state.
        if (code == 202) {
            bean?.is_dz = 0
            outer.notifyDataSetChanged()
            return true
        }
        // Only 202 counts as handled, and any other code returns false.
        return false
    }

}
