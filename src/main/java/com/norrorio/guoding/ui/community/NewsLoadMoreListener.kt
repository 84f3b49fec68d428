/*
 * Increments NewsFragment's page, which throws if it is null, then calls loadNews so the next page
 * is requested.
 */
package com.norrorio.guoding.ui.community

import xyz.zpayh.adapter.OnLoadMoreListener

class NewsLoadMoreListener(private val owner: NewsBehaviour) : OnLoadMoreListener {

    override fun onLoadMore() {
        owner.fragment.page = owner.fragment.page!! + 1
        owner.fragment.loadNews()
    }
}
