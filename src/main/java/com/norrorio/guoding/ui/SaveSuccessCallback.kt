/*
 * Shows the toast 保存成功 through the user-info activity's presenter when the save request succeeds,
 * whatever the result string holds.
 */
package com.norrorio.guoding.ui

import com.meltanor.retrofithttp.api.ResponseCallback

class SaveSuccessCallback(private val activity: BaseIUserInfoActivity) : ResponseCallback<String> {

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }

    override fun onSuccess(result: String?) {
        activity.presenter.showToast("保存成功")
    }
}
