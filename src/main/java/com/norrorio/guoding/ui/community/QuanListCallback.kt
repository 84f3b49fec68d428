package com.norrorio.guoding.ui.community

import com.norrorio.guoding.bean.QZActionBean
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback

class QuanListCallback(private val owner: QuanFragment) : ResponseCallback<List<QZActionBean>> {
    override fun onSuccess(data: List<QZActionBean>?) {
        data?.logInfo()

        // Carry the expanded/collapsed states of the shown items over to the new list
        if (owner.quanAdaper.data != null && !owner.quanAdaper.data.isEmpty()) {
            for (index in owner.quanAdaper.data.indices) {
                if (index < data!!.size && owner.quanAdaper.data[index].id == data[index].id) {
                    data[index].lineContentBtn = owner.quanAdaper.data[index].lineContentBtn
                    data[index].replyContentBtn = owner.quanAdaper.data[index].replyContentBtn
                    data[index].isExpandContent = owner.quanAdaper.data[index].isExpandContent
                    data[index].isExpandReply = owner.quanAdaper.data[index].isExpandReply
                }
            }
        }
        owner.quanAdaper.addData(data)

        owner.presenter.dismissDialog()
    }

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }
}
