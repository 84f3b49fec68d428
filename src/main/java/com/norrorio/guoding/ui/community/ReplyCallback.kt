/*
 * Callback for posting a reply that, on success, logs the response, shows a success toast and
 * reloads QuanFragment through setListeners.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

class ReplyCallback(private val owner: QuanFragment) : ResponseCallback<String> {
    override fun onSuccess(data: String?) {
        data?.logInfo()
        owner.presenter.showToast("回复成功")
        owner.setListeners()
    }

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
