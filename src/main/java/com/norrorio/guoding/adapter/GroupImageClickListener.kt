package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.GzGrounpData
import xyz.zpayh.adapter.r

internal class GroupImageClickListener(
    private val adapter: GzGroupAdapter,
    private val holder: r?,
    private val group: GzGrounpData?
) : View.OnClickListener {
    /**
     * The context comes from the image view, so a null holder throws. A null group gives
     * "id=null".
     */
    override fun onClick(view: View) {
        val context1 = holder?.b(R.id.groun_quan_img)!!.context
        adapter.openWebPage(context1, "guoding/group_detail.html?id=" + group?.id)
    }
}
