package com.norrorio.guoding.adapter

import android.view.View
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.web.openWebView

/**
 * 专题详情页面
 */
class SubjectDetailClickListener(val news: NewsBean) : View.OnClickListener {

    override fun onClick(v: View) {
        // The page path is relative. openWebView receives the view's context.
        val url = "guoding/subject_detail.html?id=" + news.xmt_id
        v.context.openWebView(url)
    }

}
