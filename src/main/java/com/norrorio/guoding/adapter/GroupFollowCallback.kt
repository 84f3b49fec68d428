/*
 * Applies the server's answer to a follow request to one group: success marks it followed, adds
 * one to its count, redraws the list and posts a refreshData event on RxBus.
 */
package com.norrorio.guoding.adapter

import com.norrorio.guoding.bean.GzGrounpData
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class GroupFollowCallback internal constructor(
    private val adapter: GroupActionAdapter,
    private val group: GzGrounpData?
) : ResponseCallback<String> {
    override fun onSuccess(response: String) {
        group?.is_gz = 1
        group?.count = group?.count!! + 1
        adapter.notifyDataSetChanged()
        RxBus.getInstance().post("refreshData", "refreshData")
    }

    override fun onError(code: Int, msg: String?): Boolean {
        var handle = false
        // Only code 202 is handled: the group reverts to unfollowed, its count drops by one and
        // true is returned.
        if (code == 202) {
            group?.is_gz = 0
            handle = true
            group?.count = group?.count!! - 1
            adapter.notifyDataSetChanged()
        }
        return handle
    }
}
