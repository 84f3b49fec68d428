/*
 * Forwards a tap to the holder's pinglun_tv view so that view's own listener runs; a null holder
 * or view does nothing.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import xyz.zpayh.adapter.BaseViewHolder

internal class CommentTriggerClick constructor(private val holder: BaseViewHolder?) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder?.findText(R.id.pinglun_tv)?.performClick()
    }
}
