/*
 * Receives the outcome of a ShareSDK authorization. A cancel or an error shows a toast, while a
 * success posts a PlatformLoginRunnable carrying the platform onto a view of the login screen.
 */
package com.norrorio.guoding.ui

import android.widget.ImageView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.norrorio.guoding.R
import com.meltanor.commonutils.utils.kotlin.logInfo
import java.util.HashMap

class LoginPlatformListener(internal val activity: LoginActivity) : PlatformActionListener {

    override fun onCancel(platform: Platform?, action: Int) {
        activity.showToast("取消")
    }

    override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {
        // The result map is only logged here, and just the platform is passed on to the login
        // step.
        map?.logInfo()
        // switch back to the UI thread before logging in
        activity.findViewById<ImageView>(R.id.login_qq).post(PlatformLoginRunnable(this, platform))
    }

    override fun onError(platform: Platform?, action: Int, e: Throwable?) {
        e!!
        e.message?.logInfo()
        activity.showToast("错误 " + e.message)
    }
}
