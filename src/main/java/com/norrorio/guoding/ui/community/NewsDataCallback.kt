/*
 * Parses a NewsFragment page response into GzBeanData and takes its ids as the fragment's
 * channelId. It then fills the presenter's adapter: page 1 replaces the rows, later pages append,
 * and a null data1 clears them. The parsed data is also posted on RxBus under GZFragment_Data.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.GzBeanData
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.helper.JsonUtils
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class NewsDataCallback(private val owner: NewsFragment) : ResponseCallback<String> {
    override fun onSuccess(string: String) {
        string.logInfo()

        owner.presenter.dismissDialog()
        val data = JsonUtils.fromJson(string, GzBeanData::class.java)

        owner.channelId = data.ids

        if (data.data1 != null) {
            if (owner.page == 1) {
                owner.presenter.adapter.setData(data.data1)
            } else {
                owner.presenter.adapter.addData(data.data1)
            }
        } else {
            owner.presenter.adapter.setData(emptyList())
        }
        RxBus.getInstance().post(data, "GZFragment_Data")
        // refresh gets whether the last page was reached. For example, count_page 3 with page 3
        // passes true, and page 2 passes false.
        owner.presenter?.refresh(data.count_page == data.page)
    }

    override fun onError(code: Int, message: String?): Boolean {
        owner.presenter.dismissDialog()
        if (code == 100) {
            UserHelper.getInstance().loginOut()
            RxBus.getInstance().post("refreshData", "refreshData")
        }
        // The dialog closes for every code. Only code 100 logs the user out, posts refreshData on
        // the refreshData tag and is reported as handled.
        return code == 100
    }
}
