/*
 * Gates the certificate page on login. UserHelper's singleton decides, and the page or the login
 * screen opens from MineFragment or its presenter.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

/**
 * Opens the myzshu web page when logged in; otherwise shows a login toast and opens the login
 * screen.
 */
internal class MyCertificateClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {

        val userHelper = UserHelper.getInstance()
        // Login is read at each click, so a change in login state takes effect on the next tap
        // without rebuilding the listener.
        if (userHelper.isLogin()) {

            mineFragment.openWebView("guoding/myzshu.html")
        } else {
            // The toast comes before the login screen opens.
            GDApplication.getInstance().showToast("请先登录")
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        }
    }
}
