/*
 * Bound to the user_headimg avatar and does the same as MineLoginClickListener:
 * BaseIUserInfoActivity when logged in, otherwise LoginActivity, with no toast.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.BaseIUserInfoActivity
import com.norrorio.guoding.ui.LoginActivity

internal class UserHeadClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin()) {
            mineFragment.presenter.startActivity(BaseIUserInfoActivity::class.java)
        } else {
            mineFragment.presenter.startActivity(LoginActivity::class.java)

        }
    }
}
