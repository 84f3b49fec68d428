/*
 * Opens the about page in a web view for a logged-in user; a logged-out user gets a login-prompt
 * toast and is sent to LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

internal class AboutClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // UserHelper is read on every click, so a login made after this listener was attached
        // takes effect at once.
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin()) {

            mineFragment.openWebView("home/mui/about")
        } else {
            GDApplication.getInstance().showToast("请先登录")
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        }
    }
}
