package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.web.openWebView

/**
 * 专题详情页面
 */
class SubjectDetailClickListener(val news: NewsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        // The page path is relative. openWebView receives the application context, not the view's.
        val url = "guoding/subject_detail.html?id=" + news.xmt_id
        openWebView(GDApplication.getInstance(), url)
    }

}
