/*
 * RxBus callback that runs NewsFragment.setListeners for every refresh event and ignores the
 * payload.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class RefreshEventSubscriber(private val owner: NewsFragment) : RxBus.Callback<String>() {

    override fun onEvent(s: String?) {
        owner.setListeners()
    }
}
