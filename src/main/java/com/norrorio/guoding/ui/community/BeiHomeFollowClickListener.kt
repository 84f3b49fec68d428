/*
 * Gates the "guoding/beihomefollow.html" page: a logged-in user gets it in a web view, anyone else
 * a toast and LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

internal class BeiHomeFollowClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        val userHelper = UserHelper.getInstance()
        // The test is negated, unlike the sibling listeners, so the logged-out branch comes first
        // here, but each branch does the same.
        if (!userHelper.isLogin()) {
            GDApplication.getInstance().showToast("请先登录")
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        } else {
            mineFragment.openWebView("guoding/beihomefollow.html")
        }
    }
}
