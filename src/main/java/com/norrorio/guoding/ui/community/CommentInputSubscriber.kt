/*
 * Passes each RxBus string, possibly null, together with the fragment's activity to
 * QuanFragment.showCommentInput.
 */
package com.norrorio.guoding.ui.community

import com.meltanor.rxbus.RxBus

class CommentInputSubscriber(private val owner: QuanFragment) : RxBus.Callback<String>() {
    override fun onEvent(s: String?) {
        owner.showCommentInput(owner.activity, s)
    }
}
