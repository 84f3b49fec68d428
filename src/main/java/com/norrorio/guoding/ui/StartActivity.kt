/*
 * Splash screen that shows the icon_start2 background. When the base class's delay ends, it starts
 * HomeActivity with a URL built from the "guoding" path under AbWebViewActivity.URL_KEY. It then
 * finishes, so pressing back does not return to the splash screen.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.norrorio.guoding.R
import com.meltanor.quickframe.ui.activity.AbStartActivity
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.retrofithttp.api.RetrofitClient

/*
 * 描述：启动页面
 */
class StartActivity : AbStartActivity() {

    override fun getBackgroundRes(): Int = R.mipmap.icon_start2

    override fun onDelayFinished() {

        this.startPage(HomeActivity::class.java,
                AbWebViewActivity.URL_KEY, RetrofitClient.getInstance().buildUrl("guoding"))
        this.finish()
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
    }

    override fun bindData() {
    }
}
