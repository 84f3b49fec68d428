/*
 * Passes a tap on to the row's dianzan_iv view through performClick, so whatever listener that
 * view has runs.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import xyz.zpayh.adapter.BaseViewHolder

internal class LikeIconClickListener(val holder: BaseViewHolder?) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder?.find<View>(R.id.dianzan_iv)!!.performClick()
    }

}
