/*
 * Opens the other-user web page for the bean's user_id through GzDynamicAdapter.openWebPage, using
 * the gz_name view's context; a null bean puts the text null into the id parameter.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import xyz.zpayh.adapter.BaseViewHolder

internal class OpenUserProfileClick constructor(
    private val adapter: GzDynamicAdapter,
    private val holder: BaseViewHolder?,
    private val bean: QZActionBean?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = holder!!.findText(R.id.gz_name).context
        adapter.openWebPage(context, "guoding/other.html?id=${bean?.user_id}")
    }
}
