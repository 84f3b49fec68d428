package com.norrorio.guoding.ui

import com.meltanor.rxbus.subscriber.RxBusSubscriber

class TitleRxSubscriber constructor(private val activity: HomeActivity)  : RxBusSubscriber<String>() {

    /**
     * The event payload is ignored. Any event refreshes the title.
     */
    override fun onEvent(t: String?) {
        activity.refreshTitle()
    }

}
