package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.GzGrounpData
import xyz.zpayh.adapter.r

internal class GroupNameClickListener(
    private val adapter: GzGroupAdapter,
    private val holder: r?,
    private val group: GzGrounpData?
) : View.OnClickListener {
    /**
     * The context comes from the name view, so a null holder throws. A null group gives "id=null".
     */
    override fun onClick(view: View) {
        val context1 = holder?.c(R.id.groun_quan_name)!!.context
        adapter.openWebPage(context1, "guoding/group_detail.html?id=" + group?.id)
    }
}
