/*
 * Pull-to-refresh handler for QuanFragment that reloads through setListeners and hides the spinner
 * right away rather than waiting for data.
 */
package com.norrorio.guoding.ui.community

import android.support.v4.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_quanzi.*

class SwipeRefreshListener(private val owner: QuanFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.setListeners()
        owner.swipe_layout.isRefreshing = false
    }
}
