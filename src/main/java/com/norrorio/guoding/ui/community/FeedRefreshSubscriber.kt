/*
 * RxBus subscriber that answers every event by calling setListeners on the FeedFragment it was
 * built with.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class FeedRefreshSubscriber:RxBus.Callback<String>{
    private val fragment:FeedFragment
    constructor(fragment:FeedFragment){
        this.fragment=fragment
    }
    /**
     * Any refreshData event reloads the feed from page 1. The event text is ignored.
     */
    override fun onEvent(event: String?) {
        fragment.setListeners()
    }
}
