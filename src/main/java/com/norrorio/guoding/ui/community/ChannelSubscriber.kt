/*
 * Each RxBus string becomes NewsFragment's channelId. page is reset before loadNews, so the new
 * channel loads from page 1.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class ChannelSubscriber(private val owner: NewsFragment) : RxBus.Callback<String>() {
    override fun onEvent(t: String) {
        owner.channelId = t
        owner.page = 1
        owner.loadNews()
    }
}
