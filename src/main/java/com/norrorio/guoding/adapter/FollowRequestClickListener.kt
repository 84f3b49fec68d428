/*
 * Click handler for a group's follow button. A logged-in user triggers the adapter's follow
 * request. Anyone else sees a toast and is sent to LoginActivity.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.GZGroupData
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import xyz.zpayh.adapter.BaseViewHolder

internal class FollowRequestClickListener(val adapter: GroupFollowAdapter, val group: GZGroupData?, val holder: BaseViewHolder?) : View.OnClickListener {

    /**
     * Starting a follow needs a logged-in user; otherwise the user is sent to login.
     */
    override fun onClick(v: View?) {
        // The login state is read again on every click, so logging in elsewhere takes effect on
        // the next tap.
        if (UserHelper.getInstance().isLogin) {
            // 如果已经登录就请求数据
            adapter.requestFollow(group)
        } else {
            // The toast is shown first, and then the login screen starts.
            GDApplication.getInstance().showToast("请先登录")
            // The context comes from the row's button, so a null holder or missing button throws
            // here.
            var intent = Intent(holder?.findText(R.id.groun_quan_btn)!!.context, LoginActivity::class.java)
            holder?.findText(R.id.groun_quan_btn)!!.context.startActivity(intent)
        }
    }

}
