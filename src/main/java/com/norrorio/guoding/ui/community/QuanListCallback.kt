package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.QZActionBean
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

class QuanListCallback(private val owner: QuanFragment) : ResponseCallback<List<QZActionBean>> {
    override fun onSuccess(data: List<QZActionBean>?) {
        data?.logInfo()

        // Carry the expanded/collapsed states of the shown items over to the new list
        if (data != null && owner.hotTwoAdapter.data != null && !owner.hotTwoAdapter.data.isEmpty()) {
            for (index in owner.hotTwoAdapter.data.indices) {
                if (index < data!!.size && owner.hotTwoAdapter.data[index].id == data[index].id) {
                    data[index].lineContentBtn = owner.hotTwoAdapter.data[index].lineContentBtn
                    data[index].replyContentBtn = owner.hotTwoAdapter.data[index].replyContentBtn
                    data[index].isExpandContent = owner.hotTwoAdapter.data[index].isExpandContent
                    data[index].isExpandReply = owner.hotTwoAdapter.data[index].isExpandReply
                }
            }
        }
        owner.hotTwoAdapter.setData(data)

        owner.presenter.dismissDialog()
    }

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
