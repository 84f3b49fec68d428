/*
 * Handles the third-party login response. It saves the token in UserHelper and the raw is_login
 * value in DataCache. It opens the qid page with the token as a query parameter only when is_login
 * equals "1", and it finishes the login screen in every success case.
 */
package com.norrorio.guoding.ui

import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.web.openWebView
import com.meltanor.quickframe.util.DataCache
import com.meltanor.retrofithttp.api.ResponseCallback

internal class ThirdLoginCallback(private val activity: LoginActivity) : ResponseCallback<Map<String, Any>> {
    override fun onSuccess(data: Map<String, Any>?) {
        activity.showToast("登录成功")
        activity.hideLoading()
        UserHelper.getInstance().token = data!!["token"].toString()
        DataCache.getInstance().put("is_login", data["is_login"])
        // The check uses equality with the String "1", so a numeric 1 in the map would not match
        // and the page would not open.
        if (data.get("is_login") != null && data.get("is_login") == "1") {
            activity.openWebView("guoding/qid.html?token=${UserHelper.getInstance().getToken()}")
        }
        activity.finish()
    }

    override fun onError(errorCode: Int, errorInfo: String): Boolean {
        activity.hideLoading()
        return false
    }
}
