/*
 * Pull-to-refresh handler that reloads the WebView's current page and hides the spinner
 * immediately instead of waiting for the page to finish.
 */
package com.norrorio.guoding.ui.community

import android.support.v4.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_gz_webview.*

class WebRefreshListener(private val owner: WebFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.webview.reload()
        owner.refresh_layout_gz.isRefreshing = false
    }
}
