/*
 * Supplies FeedFragment's list page with its parts: the fragment's own adapter, a swipe-refresh
 * listener that reloads from page one, and a load-more listener. It keeps the fragment so those
 * listeners can drive loading.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.adapter.HomeContentAdapter
import com.norrorio.guoding.bean.HomeContentData
import com.meltanor.quickframe.page.base.BaseListPage
import xyz.zpayh.adapter.OnLoadMoreListener

class ContentBehaviour : BaseListPage<HomeContentData.ContentBean> {
    val fragment: FeedFragment

    constructor(fragment: FeedFragment){
        this.fragment=fragment
    }

    override fun getRefreshListener(): RefreshListener {
        return RefreshListener(this)
    }

    override fun createLoadMoreView(): OnLoadMoreListener {
        return FeedLoadMoreListener(this)
    }

    override fun createAdapter(): HomeContentAdapter {
        return fragment.adapter
    }
}
