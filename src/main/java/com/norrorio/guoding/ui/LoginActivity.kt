/*
 * Login screen that offers phone and password login or login through QQ, Weibo or WeChat, plus
 * links to the password, phone-code and register pages. Each button gets its own listener class
 * that calls back into this activity. Both login paths show the loading indicator and then send a
 * form map to the API, with PhoneLoginCallback or ThirdLoginCallback handling the result.
 */
package com.norrorio.guoding.ui

import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.meltanor.commonutils.utils.kotlin.inputText
import com.meltanor.retrofithttp.api.RxUtils
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    // A single PlatformActionListener bound to this activity, created when the activity is
    // constructed.
    val platformListener: PlatformActionListener = LoginPlatformListener(this)

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onClick(v: View) {

    }

    override fun initViews() {
    }

    override fun bindData() {
        login_qq.setOnClickListener(QqLoginClickListener(this))
        login_weibo.setOnClickListener(WeiboLoginClickListener(this))
        login_wx.setOnClickListener(WechatLoginClickListener(this))

        login_button.setOnClickListener(LoginButtonListener(this))
        login_forpwd.setOnClickListener(ForgotPwdListener(this))
        login_phone_code.setOnClickListener(PhoneCodeListener(this))
        login_new_reg.setOnClickListener(RegisterListener(this))
        login_look.setOnClickListener(CloseListener(this))
    }

    override fun initData() {
    }

    internal fun loginWithPhone() {
        showLoading()
        // Phone login is sent with "type" set to "3", along with the entered phone number and
        // password.
        val map = mapOf(
                "type" to "3",
                "username" to login_phone_et.inputText(),
                "password" to login_pwd_et.inputText()
        )
        RxUtils.subscribe(ApiProvider.getApiService().appLogin(map), PhoneLoginCallback(this), this)
    }

    internal fun loginWithPlatform(platform: Platform?, type: String) {
        showLoading()
        // The !! operators throw before the request is made if platform, its db or any of the four
        // values is null, and showLoading has already run by then.
        val map: Map<String, String> = mapOf(
                "type" to type,
                "openid" to platform?.db?.userId!!,
                "access_token" to platform?.db?.token!!,
                "head_pic" to platform?.db?.userIcon!!,
                "nickname" to platform?.db?.userName!!
        )
        RxUtils.subscribe(ApiProvider.getApiService().login(map), ThirdLoginCallback(this), this)
    }

}
