/*
 * Bound to mine_login: a logged-in user goes to BaseIUserInfoActivity, anyone else to
 * LoginActivity, both started by the fragment's presenter and with no toast in either case.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.BaseIUserInfoActivity
import com.norrorio.guoding.ui.LoginActivity

internal class MineLoginClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin()) {
            mineFragment.presenter.startActivity(BaseIUserInfoActivity::class.java)
        } else {
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        }
    }
}
