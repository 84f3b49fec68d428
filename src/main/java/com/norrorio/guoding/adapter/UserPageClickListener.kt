/*
 * Opens another user's page in the app web view for the user_id of the NewsBean given at
 * construction. A null user_id would appear as "null" in the address.
 */
package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.web.openWebView

/**
 * 用户信息打开
 */
class UserPageClickListener(val news: NewsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opens the user page by user_id with the view's context.
        val url = "guoding/other.html?id=" + news.user_id
        v.context.openWebView(url)
    }

}
