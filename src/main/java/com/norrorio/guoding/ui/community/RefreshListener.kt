/*
 * On swipe refresh, sets the feed back to page one and reloads it, so the callback replaces the
 * list.
 */
package com.norrorio.guoding.ui.community

import android.support.v4.widget.SwipeRefreshLayout

class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
    private val owner: ContentBehaviour
    constructor(owner: ContentBehaviour){this.owner=owner}
    override fun onRefresh() {
        owner.fragment.page=1
        owner.fragment.loadFeed()
    }
}
