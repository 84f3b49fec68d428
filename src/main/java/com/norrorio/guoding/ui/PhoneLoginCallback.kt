/*
 * Handles the phone-login response. On success it hides the loading indicator, stores the returned
 * token in UserHelper, posts a "refreshData" event over RxBus and finishes the login screen. On
 * error it shows the server's message and returns false.
 */
package com.norrorio.guoding.ui

import com.norrorio.guoding.bean.UserHelper
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

internal class PhoneLoginCallback(private val activity: LoginActivity) : ResponseCallback<Map<String, Any>> {
    override fun onSuccess(data: Map<String, Any>?) {
        activity.hideLoading()
        val token = data!!["token"]
        activity.showToast("登录成功")
        UserHelper.getInstance().token = token.toString()
        RxBus.getInstance().post("refreshData", "refreshData")
        activity.finish()
    }

    override fun onError(errorCode: Int, errorInfo: String): Boolean {
        activity.showToast(errorInfo)
        return false
    }
}
