/*
 * Runs on the UI thread after authorization and passes the platform to the login activity, with a
 * type code chosen by the platform's name.
 */
package com.norrorio.guoding.ui

import cn.sharesdk.framework.Platform
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

/**
 * Logs in with the authorized platform; login type 1 = QQ, 2 = WeChat, 3 = Weibo.
 */
internal class PlatformLoginRunnable(val listener: LoginPlatformListener, val platform: Platform?) : Runnable{
    override fun run() {
        // A null platform or an unknown name matches no branch, so no login is attempted.
        when {
            platform?.name== QQ.NAME -> listener.activity.loginWithPlatform(platform,"1")
            platform?.name== Wechat.NAME -> listener.activity.loginWithPlatform(platform,"2")
            platform?.name== SinaWeibo.NAME -> listener.activity.loginWithPlatform(platform,"3")
        }

    }
}
