/*
 * Load-more handler for the fragment of a ContentBehaviour. loadFeed runs only after page is
 * incremented, so it sees the new page number.
 */
package com.norrorio.guoding.ui.community

import xyz.zpayh.adapter.OnLoadMoreListener

class FeedLoadMoreListener : OnLoadMoreListener {
    private val owner: ContentBehaviour
    constructor(owner: ContentBehaviour){this.owner=owner}
    /**
     * Requests the following page. This throws if page is null.
     */
    override fun onLoadMore() {
        owner.fragment.page=owner.fragment.page!!+1
        owner.fragment.loadFeed()
    }
}
