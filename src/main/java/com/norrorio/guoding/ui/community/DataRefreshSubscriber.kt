/*
 * RxBus callback that reloads QuanFragment's list by applying its current type again.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class DataRefreshSubscriber(private val owner: QuanFragment) : RxBus.Callback<String>() {
    override fun onEvent(s: String?) {
        owner.switchType(owner.currentType)
    }
}
