/*
 * Opens a group's detail page when its image is tapped, taking the context from the row's
 * groun_quan_img view.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.GzGrounpData
import xyz.zpayh.adapter.BaseViewHolder

internal class GroupImageClickListener(
    private val adapter: GroupActionAdapter,
    private val holder: BaseViewHolder?,
    private val group: GzGrounpData?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder?.findImage(R.id.groun_quan_img)!!.context
        // For a group with id 7 the adapter receives guoding/group_detail.html?id=7.
        adapter.startWebActivity(context, "guoding/group_detail.html?id=" + group?.id)
    }
}
