package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.R
import xyz.zpayh.adapter.r

class LikeTriggerClickListener(val holder: r?) : View.OnClickListener {

    /**
     * Forwards the tap to the row's like icon, so both share one handler.
     */
    override fun onClick(v: View) {
        holder?.a(R.id.dianzan_iv)!!.performClick()
    }
}
