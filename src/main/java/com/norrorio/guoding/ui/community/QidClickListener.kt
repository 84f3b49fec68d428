/*
 * Click handler that opens the qid web page for a logged-in user, and otherwise shows a login
 * prompt toast and starts LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView
import com.meltanor.quickframe.util.DataCache

class QidClickListener(private val owner: QuanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DataCache.getInstance().getString("is_login")
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin) {
            owner.openWebView("guoding/qid.html")
        } else {
            owner.presenter.showToast("请先登录")
            // The qid page is not opened after login from here, so the user has to tap again.
            owner.presenter.startActivity(LoginActivity::class.java)
        }
    }
}
