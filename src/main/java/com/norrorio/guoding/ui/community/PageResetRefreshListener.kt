/*
 * Pull-to-refresh handler that sets NewsFragment back to page 1 before it reloads news.
 */
package com.norrorio.guoding.ui.community

import android.support.v4.widget.SwipeRefreshLayout

class PageResetRefreshListener(private val owner: NewsBehaviour) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.fragment.page = 1
        owner.fragment.loadNews()
    }
}
