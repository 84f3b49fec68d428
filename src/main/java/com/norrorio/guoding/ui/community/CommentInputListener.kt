/*
 * Handles the confirm button of a comment input dialog: empty input shows a toast and returns
 * false, otherwise the text is posted through the owning QuanFragment and true is returned.
 */
package com.norrorio.guoding.ui.community

import android.text.TextUtils
import android.view.View
import com.mylhyl.circledialog.view.listener.OnInputClickListener

class CommentInputListener(private val owner: QuanFragment, private val postId: String?) : OnInputClickListener {

    override fun onClick(result: String?, view: View?): Boolean {
        return when {
            TextUtils.isEmpty(result) -> {
                owner.presenter.showToast("请输入内容")
                false
            }
            else -> {
                // postId must be non-null here, since !! throws otherwise.
                owner.postComment(postId!!, result!!)
                true
            }
        }
    }

}
