/*
 * Click handler that checks the phone field and then the password field, and starts the phone
 * login only if both checks pass.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.meltanor.commonutils.helper.ValidationUtils
import kotlinx.android.synthetic.main.activity_login.*

internal class LoginButtonListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A check that returns true stops the click, so the password is checked only after the
        // phone passes.
        if (ValidationUtils.checkPhone(activity.login_phone_et)) return
        if (ValidationUtils.checkEmpty(activity.login_pwd_et, "密码不能为空")) return
        activity.loginWithPhone()
    }
}
