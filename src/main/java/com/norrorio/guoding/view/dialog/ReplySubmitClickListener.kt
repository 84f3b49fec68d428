/*
 * Checks the reply text. Non-empty text is posted and the dialog is closed. Empty input only shows
 * a prompt toast and leaves the dialog open.
 */
package com.norrorio.guoding.view.dialog

import android.text.TextUtils
import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.view.ContainsEmojiEditText

internal class ReplySubmitClickListener(
    private val dialog: ReplyInputDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = dialog.findViewById<ContainsEmojiEditText>(R.id.pl_content_et)

        // Whitespace-only text is not empty to TextUtils.isEmpty, so it gets posted.
        if (TextUtils.isEmpty(content.text.toString())) {
            GDApplication.getInstance().showToast("请输入内容")
        } else {
            dialog.postReply(
                dialog.getDiscussionId(),
                dialog.findViewById<ContainsEmojiEditText>(R.id.pl_content_et).text.toString()
            )
            // The dialog is dismissed right after postReply, without waiting for the request's
            // result.
            dialog.dismiss()
        }
    }
}
