/*
 * Handles a tap on an item's comment control: a user who is not logged in sees a toast and is sent
 * to LoginActivity, while a logged-in user gets a ReplyInputDialog tied to the bean's id.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.view.dialog.ReplyInputDialog
import xyz.zpayh.adapter.BaseViewHolder

internal class CommentClick constructor(private val holder: BaseViewHolder?, private val bean: QZActionBean?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val instance = UserHelper.getInstance()
        val login = instance!!.isLogin
        if (!login) {
            GDApplication.getInstance().showToast("请登录")
            // The context comes from the holder's pinglun_tv view, not the tapped view, so this
            // branch needs a non-null holder and view.
            val context = holder!!.findText(R.id.pinglun_tv)!!.context
            val intent = Intent(context, LoginActivity::class.java)
            holder.findText(R.id.pinglun_tv)!!.context.startActivity(intent)
            return
        }
        val replyDialog = ReplyInputDialog(view!!.context, bean!!.id.toString())
        replyDialog.show()
    }
}
