/*
 * Guards the publish action on the home screen. A logged-in user, as UserHelper reports, gets the
 * publish dialog. Anyone else gets the toast 请先登录 and is sent to LoginActivity through the
 * presenter.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.bean.UserHelper

internal class LoginRequiredClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        if (UserHelper.getInstance().isLogin) {
            activity.showPublishDialog()
        } else {
            activity.presenter.showToast("请先登录")
            activity.presenter.startActivity(LoginActivity::class.java)
        }
    }

}
