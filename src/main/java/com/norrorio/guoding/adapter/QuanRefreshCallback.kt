/*
 * Turns a finished request into a refreshDataQuan event on RxBus for whatever subscribes to that
 * tag.
 */
package com.norrorio.guoding.adapter

import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.rxbus.RxBus

/**
 * 请求成功或返回 202 时发送 refreshDataQuan 刷新事件
 */
class QuanRefreshCallback : ResponseCallback<String?> {
    override fun onSuccess(response: String?) {
        RxBus.getInstance().post("refreshDataQuan","refreshDataQuan")
    }

    /**
     * 202 counts as handled and returns true; every other code returns false and posts nothing.
     */
    public override fun onError(code: Int, message: String?): Boolean {
        if (code == 202) {
            RxBus.getInstance().post("refreshDataQuan" ,"refreshDataQuan")
            return true
        }
        return false
    }

}
