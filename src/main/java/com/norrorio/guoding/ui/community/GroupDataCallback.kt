package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzBeanData
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.helper.JsonUtils
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class GroupDataCallback(private val owner: NewsFragment) : ResponseCallback<String> {
    override fun onSuccess(string: String) {
        string.logInfo()

        owner.baseBehaviour.dismissDialog()
        val data = JsonUtils.fromJson(string, GzBeanData::class.java)

        owner.channelId = data.ids

        if (data.data1 != null) {
            if (owner.page == 1) {
                owner.baseBehaviour.baseAdapter.setData(data.data1)
            } else {
                owner.baseBehaviour.baseAdapter.addData(data.data1)
            }
        } else {
            owner.baseBehaviour.baseAdapter.setData(emptyList())
        }
        RxBus.getInstance().post(data, "GZFragment_Data")
        owner.baseBehaviour?.refresh(data.count_page == data.page)
    }

    override fun onError(code: Int, message: String?): Boolean {
        owner.baseBehaviour.dismissDialog()
        if (code == 100) {
            UserHelper.getInstance().loginOut()
            RxBus.getInstance().post("refreshData", "refreshData")
        }
        return code == 100
    }
}
