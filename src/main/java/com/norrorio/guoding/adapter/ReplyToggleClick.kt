/*
 * Toggles an item's comment list between a short and a full form: it flips bean.isExpandReply,
 * then rewrites the gz_huifu_flag label and the gz_huifu_tv text through the adapter.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import xyz.zpayh.adapter.BaseViewHolder

internal class ReplyToggleClick constructor(private val adapter: GzDynamicAdapter, private val bean: QZActionBean?, private val holder: BaseViewHolder?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (bean?.isExpandReply!!) {
            bean?.isExpandReply = false
            adapter.setHtmlText(holder, R.id.gz_huifu_flag, "查看所有评论")
            // Collapsing passes 5 to buildReplyText and expanding passes -1; a null bean throws at
            // the check above.
            adapter.setHtmlText(
                holder,
                R.id.gz_huifu_tv,
                adapter.buildReplyText(bean, 5)
            )
        } else {
            bean?.isExpandReply = true
            adapter.setHtmlText(holder, R.id.gz_huifu_flag, "收起评论")
            adapter.setHtmlText(holder, R.id.gz_huifu_tv, adapter.buildReplyText(bean, -1))
        }
    }
}
