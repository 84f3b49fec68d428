/*
 * Starts a fresh QQ authorization with SSO turned off, and results are reported to the activity's
 * shared platform listener.
 */
package com.norrorio.guoding.ui

import android.view.View
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ

internal class QqLoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val platform = ShareSDK.getPlatform(QQ.NAME)
        // Clearing the stored account forces a new authorization on each click.
        platform.removeAccount(true)
        platform.setPlatformActionListener(activity.platformListener)
        platform.SSOSetting(false)
        platform.authorize()
    }
}
