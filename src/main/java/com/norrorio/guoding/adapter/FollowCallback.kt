/*
 * On a successful follow request, flags the group followed, redraws the adapter and posts a
 * refreshData event on RxBus.
 */
package com.norrorio.guoding.adapter

import com.norrorio.guoding.bean.GZGroupData
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

class FollowCallback(val adapter: GroupFollowAdapter, val group: GZGroupData?) : ResponseCallback<String> {

    override fun onSuccess(t: String?) {
        group?.is_gz = 1
        adapter.notifyDataSetChanged()
        RxBus.getInstance().post("refreshData", "refreshData")
    }

    override fun onError(code: Int, message: String?): Boolean {
        // Only code 202 is consumed, flagging the group unfollowed and redrawing; other codes
        // return false.
        if (code == 202) {
            group?.is_gz = 0
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }

}
