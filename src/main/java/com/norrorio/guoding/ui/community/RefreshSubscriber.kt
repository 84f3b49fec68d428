/*
 * Bus callback that reruns QuanFragment.setListeners on each event and ignores the event's string.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class RefreshSubscriber(private val owner: QuanFragment) : RxBus.Callback<String>() {

    override fun onEvent(s: String?) {
        owner.setListeners()
    }

}
