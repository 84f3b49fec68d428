/*
 * Replaces QuanFragment's discussion list with freshly fetched items, keeps each item's expand and
 * collapse UI state, then closes the loading dialog.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.QZActionBean
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

class QuanListCallback(private val owner: QuanFragment) : ResponseCallback<List<QZActionBean>> {
    override fun onSuccess(data: List<QZActionBean>?) {
        data?.logInfo()

        // Carry the expanded/collapsed states of the shown items over to the new list
        if (data != null && owner.discussionAdapter.data != null && !owner.discussionAdapter.data.isEmpty()) {
            for (index in owner.discussionAdapter.data.indices) {
                // An item keeps its state only if the same id sits at the same index in both
                // lists. For example, if a new post is inserted at the top, every id shifts by one
                // and all states reset. The index check stops the loop at the end of a shorter new
                // list.
                if (index < data!!.size && owner.discussionAdapter.data[index].id == data[index].id) {
                    data[index].lineContentBtn = owner.discussionAdapter.data[index].lineContentBtn
                    data[index].replyContentBtn = owner.discussionAdapter.data[index].replyContentBtn
                    data[index].isExpandContent = owner.discussionAdapter.data[index].isExpandContent
                    data[index].isExpandReply = owner.discussionAdapter.data[index].isExpandReply
                }
            }
        }
        owner.discussionAdapter.setData(data)

        owner.presenter.dismissDialog()
    }

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
