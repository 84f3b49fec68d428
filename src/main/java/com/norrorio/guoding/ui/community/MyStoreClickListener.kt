/*
 * Bound to mine_my_collection; a logged-in user gets "guoding/mystore.html" in a web view, and a
 * logged-out user gets a toast and LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

internal class MyStoreClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val userHelper = UserHelper.getInstance()
        // UserHelper is fetched on each click, so the branch reflects the current session and not
        // the one at binding time.
        if (userHelper.isLogin()) {

            mineFragment.openWebView("guoding/mystore.html")
        } else {
            GDApplication.getInstance().showToast("请先登录")
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        }
    }
}
