/*
 * Bus callback that, for any event, reruns FeedFragment.setListeners, resetting the feed to page
 * one and reloading it.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class ReloadSubscriber : RxBus.Callback<String> {
    private val fragment: FeedFragment

    constructor(fragment: FeedFragment){
        this.fragment=fragment
    }
    override fun onEvent(event: String?) {
        fragment.setListeners()
    }
}
