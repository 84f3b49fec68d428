/*
 * Handles a tap on the view it is set on. A logged-in user gets the "guoding/mymoney.html" page in
 * a web view. Anyone else sees a toast and is sent to LoginActivity.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import com.norrorio.guoding.web.openWebView

class MoneyClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (UserHelper.getInstance().isLogin) {
            fragment.openWebView("guoding/mymoney.html")
        } else {
            GDApplication.getInstance().showToast("请先登录")
            fragment.presenter.startActivity(LoginActivity::class.java)
        }
    }

}
