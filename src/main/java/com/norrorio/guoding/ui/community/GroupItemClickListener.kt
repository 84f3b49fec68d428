/*
 * Opens a followed group's detail page, passing the id of the followAdapter item at the clicked
 * position as the query value.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.web.openWebView
import xyz.zpayh.adapter.OnItemClickListener

class GroupItemClickListener(private val owner: QuanFragment) : OnItemClickListener {
    override fun onItemClick(view: View, adapterPosition: Int) {
        owner.openWebView("guoding/group_detail.html?id=" + owner.followAdapter?.getData(adapterPosition)!!.id)
    }
}
