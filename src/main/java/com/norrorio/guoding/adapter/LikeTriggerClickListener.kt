/*
 * Forwards a click to the row's like image, running whatever click handler that image has.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import xyz.zpayh.adapter.BaseViewHolder

class LikeTriggerClickListener(val holder: BaseViewHolder?) : View.OnClickListener {

    override fun onClick(v: View) {
        holder?.find<View>(R.id.dianzan_iv)!!.performClick()
    }
}
