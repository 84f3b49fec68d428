/*
 * Supplies BaseListPage with NewsFragment's own news adapter, a load-more listener, and a
 * pull-to-refresh listener that restarts news loading from page one.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.adapter.IndexNewsAdapter
import com.norrorio.guoding.bean.NewsBean
import com.meltanor.quickframe.page.base.BaseListPage
import xyz.zpayh.adapter.OnLoadMoreListener

class NewsBehaviour(val fragment: NewsFragment) : BaseListPage<NewsBean>() {

    override fun createAdapter(): IndexNewsAdapter {
         return fragment.newsAdapter
    }

    override fun createLoadMoreView(): OnLoadMoreListener {
         return NewsLoadMoreListener(this)
    }

    override fun getRefreshListener(): PageResetRefreshListener {
        return PageResetRefreshListener(this)
    }
}
