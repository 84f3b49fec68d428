/*
 * Starts LoginActivity through MineFragment's presenter with no login check; bound to login_btn,
 * whose row applyLoginState shows when logged out.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import com.norrorio.guoding.ui.LoginActivity

internal class LoginButtonClickListener(private val mineFragment: MineFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        mineFragment.presenter.startActivity(LoginActivity::class.java)
    }
}
