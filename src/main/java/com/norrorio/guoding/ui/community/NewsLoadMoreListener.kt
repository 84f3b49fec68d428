package com.norrorio.guoding.ui.community

import xyz.zpayh.adapter.OnLoadMoreListener

class NewsLoadMoreListener(private val owner: NewsBehaviour) : OnLoadMoreListener {

    override fun onLoadMore() {
        owner.presenter.page = owner.presenter.page!! + 1
        owner.presenter.loadNews()
    }
}
