package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import xyz.zpayh.adapter.BaseViewHolder

/**
 * Opens the profile page of the user who posted the item.
 */
internal class OtherUserClickListener(private val outer: GzDynamicAdapter, private val holder: BaseViewHolder?, private val bean: QZActionBean?) : View.OnClickListener {
    override fun onClick(it: View) {
        // Throws if holder is null; a null bean or user_id puts the text "null" into the id.
        outer.openWebPage(holder?.findImage(R.id.gz_img)!!.context, "guoding/other.html?id=" + bean?.user_id)
    }
}
