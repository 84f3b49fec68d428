/*
 * RxBus callback that moves the owner's WebView back one page per event and ignores the payload.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus
import kotlinx.android.synthetic.main.fragment_gz_webview.*

class BackPressSubscriber(private val owner: WebFragment) : RxBus.Callback<String>() {
    override fun onEvent(s: String?) {
        if (owner.webview.canGoBack()) {
            owner.webview.goBack()
        }
    }
}
