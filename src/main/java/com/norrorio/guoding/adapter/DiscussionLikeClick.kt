/*
 * Click handler for a discussion's like button. When the user is logged in, the like goes to the
 * adapter. Otherwise the user sees a toast and is sent to LoginActivity.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.QZActionBean
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import xyz.zpayh.adapter.BaseViewHolder

internal class DiscussionLikeClick constructor(private val adapter: GzDynamicAdapter, private val bean: QZActionBean?, private val holder: BaseViewHolder?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val instance = UserHelper.getInstance()
        // getInstance() must return non-null. A logged-out user gets a toast and the login screen,
        // and no like is sent.
        if (instance!!.isLogin) {
            // bean may be null. It is passed on unchanged, and the adapter handles that case.
            adapter.likeDiscussion(bean)
        } else {
            GDApplication.getInstance().showToast("请先登录")
            // dianzan_iv only supplies a Context; holder must be non-null when logged out.
            val context = holder!!.findImage(R.id.dianzan_iv)!!.context
            // An explicit intent that opens LoginActivity within this app.
            val intent = Intent(context, LoginActivity::class.java)
            holder.findImage(R.id.dianzan_iv)!!.context.startActivity(intent)
        }
    }
}
