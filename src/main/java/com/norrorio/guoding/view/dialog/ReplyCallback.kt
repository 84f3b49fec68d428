/*
 * Handles the reply upload result: it logs the response, shows a success toast, and posts a
 * "refreshData" event on RxBus for its subscribers.
 */
package com.norrorio.guoding.view.dialog

import com.norrorio.guoding.GDApplication
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class ReplyCallback : ResponseCallback<String?> {
    override fun onSuccess(response: String?) {
        response?.logInfo()
        GDApplication.getInstance().showToast("回复成功")
        RxBus.getInstance().post("refreshData", "refreshData")
    }

    override fun onError(code: Int, msg: String?): Boolean {
        // Returns false for every error code, with no local handling.
        return false
    }
}
