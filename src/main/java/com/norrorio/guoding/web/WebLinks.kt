package com.norrorio.guoding.web

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.retrofithttp.api.RetrofitClient

/**
 * 用 BaseWebViewActivity 打开 url 对应的网页
 */
fun Context.openWebView(url: String) {
    val intent = Intent(this, BaseWebViewActivity::class.java)
    // All three overloads pass the url through RetrofitClient.buildUrl, so callers hand over the
    // same value whatever the receiver.
    intent.putExtra(AbWebViewActivity.URL_KEY, RetrofitClient.getInstance().buildUrl(url))
    startActivity(intent)
}

fun Fragment.openWebView(url: String) {
    // Fragment.context is null until the fragment is attached, so call this only while attached.
    val intent = Intent(context, BaseWebViewActivity::class.java)
    intent.putExtra(AbWebViewActivity.URL_KEY, RetrofitClient.getInstance().buildUrl(url))
    startActivity(intent)
}

fun GDApplication.openWebView(url: String) {
    // An application context has no task to start the page in, so it gets a new one.
    val intent = Intent(this, BaseWebViewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra(AbWebViewActivity.URL_KEY, RetrofitClient.getInstance().buildUrl(url))
    startActivity(intent)
}
