/*
 * Click handler that opens the group application web page for a logged-in user, and otherwise
 * shows a login prompt toast and starts LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

class ApplyGroupClickListener(private val owner: QuanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin) {
            owner.openWebView("guoding/shenqgroup.html")
        } else {
            owner.presenter.showToast("请先登录")
            owner.presenter.startActivity(LoginActivity::class.java)
        }
    }
}
