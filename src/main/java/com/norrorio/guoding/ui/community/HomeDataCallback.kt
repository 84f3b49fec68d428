/*
 * Turns a home-content reply into list updates. Page 1 replaces the adapter's data and later pages
 * append to it. The list is marked finished when the reply's page equals its count_page, and the
 * parsed data is also posted on the bus. On error code 100 it logs the user out and posts
 * "refreshData".
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.HomeContentData
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.helper.JsonUtils
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class HomeDataCallback(private val fragment: FeedFragment) :
        ResponseCallback<String> {
    override fun onSuccess(string: String) {
        string.logInfo()
        fragment.presenter.dismissDialog()
        val data = JsonUtils.fromJson(string, HomeContentData::class.java)
        if (data != null) {
            if (data.data != null) {
                // For example, with page 1 the list is replaced; with page 3 the new items are
                // appended after pages 1 and 2.
                if (fragment.page == 1) {
                    fragment.presenter.adapter.setData(data.data)
                } else {
                    fragment.presenter.adapter.addData(data.data)
                }
            } else {
                fragment.presenter.adapter.addData(emptyList())
            }
            // The parsed reply is posted on the bus under the tag "HomeFragment_Data".
            RxBus.getInstance().post(data, "HomeFragment_Data")
            // The list is finished once the last page has been loaded.
            fragment.presenter?.refresh(data.count_page == data.page)
        } else {
            fragment.presenter.adapter.addData(emptyList())
            fragment.presenter?.refresh(true)
        }
    }

    override fun onError(code: Int, message: String?): Boolean {
        fragment.presenter.dismissDialog()
        // Code 100 means the login is no longer valid.
        if (code == 100) {
            UserHelper.getInstance().loginOut()
            // FeedFragment's ReloadSubscriber receives this and reruns setListeners. After the
            // logout, a type "1" feed then shows an empty, finished list.
            RxBus.getInstance().post("refreshData", "refreshData")
        }
        return code == 100
    }
}
