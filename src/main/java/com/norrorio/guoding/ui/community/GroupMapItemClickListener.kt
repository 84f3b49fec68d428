/*
 * Opens a group's detail page from a bannerAdapter click, using the clicked item's map entry.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.web.openWebView
import xyz.zpayh.adapter.OnItemClickListener

class GroupMapItemClickListener(private val owner: QuanFragment) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val item = owner.bannerAdapter.getData(position)
        // If the map has no "id" key, the query gets the text null.
        owner.openWebView("guoding/group_detail.html?id=" + item!!["id"])
    }
}
