/*
 * Hosts a WebView that loads a fixed home page with JavaScript and storage enabled and exposes
 * JsBridge to page scripts under the name "android". LinkWebViewClient keeps links inside the view
 * and records currentPageUrl. getToken checks that address so the token goes only to pages whose
 * scheme, host and port match the home page. Back navigation reaches the WebView through
 * BackKeyListener for the hardware key and through BackPressSubscriber for the "onBackPress" RxBus
 * event.
 */
package com.norrorio.guoding.ui.community

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.norrorio.guoding.R
import com.norrorio.guoding.adapter.GroupFollowAdapter
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.web.openWebView
import com.meltanor.commonutils.utils.kotlin.logError
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.rxbus.RxBus
import kotlinx.android.synthetic.main.fragment_gz_webview.*

class WebFragment : BaseFragment<BasePageDelegate>() {

    override fun getLayoutRes(): Int = R.layout.fragment_gz_webview
    override  fun createPresenter(): BasePageDelegate = BasePageDelegate()

    private val newsFragment = NewsFragment()
    // isHomeOrigin compares pages against this address, so changing it also changes which pages
    // receive the token.
    private val homeUrl = "http://portal.example/home/mui/kxz1"

    // Address of the page currently shown in the WebView, updated by LinkWebViewClient
    @Volatile
    internal var currentPageUrl: String? = null

    override fun bindViews() {
        // The block runs on the WebSettings object, so the bare property names inside it are
        // WebSettings members.
        webview!!.settings.run {
            webview!!.loadUrl(homeUrl)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            setSupportZoom(true)
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        webview!!.setOnKeyListener(keyListener)
        webview!!.webViewClient = webClient
        // Scripts reach JsBridge as window.android, and its methods run on a WebView background
        // thread, not the UI thread.
        webview!!.addJavascriptInterface(JsBridge(), "android")

        setupRefreshLayout()
    }

    override fun loadData() {
        // The subscription is keyed on this fragment, and unregister(this) in onDestroyView
        // removes it.
        RxBus.getInstance().subscribe(this, "onBackPress", BackPressSubscriber(this))
        refresh_layout_gz.setOnRefreshListener(WebRefreshListener(this))
    }

    private val tabTitles = arrayListOf("动态", "资讯", "提问", "经验", "资源", "更多")
    override fun setListeners() {
        reload()
    }

    private var adapter = GroupFollowAdapter()
    private val webClient = LinkWebViewClient(this)
    private val keyListener = BackKeyListener


    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reload()
        }
    }

    override fun onClick(v: View?) {
    }


    override fun onResume() {
        super.onResume()
    }


    private fun setupRefreshLayout() {
        refresh_layout_gz.setProgressBackgroundColorSchemeResource(android.R.color.white)
        refresh_layout_gz.setColorSchemeResources(
            android.R.color.holo_blue_light, android.R.color.holo_red_light,
            android.R.color.holo_orange_light, android.R.color.holo_green_light
        )
        // Places the refresh spinner 24dp below the top, converted to pixels for the device's
        // density.
        refresh_layout_gz.setProgressViewOffset(false, 0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, this.resources.displayMetrics).toInt()
        )
    }

    private fun reload() {
    }

    // Compares scheme, host (ignoring case) and port. For example, the home host with another path
    // passes, but an explicit ":80" fails because a URL without a port reports -1. A null URL or
    // one without a host returns false.
    private fun isHomeOrigin(url: String?): Boolean {
        if (url == null) return false
        val page = Uri.parse(url)
        val home = Uri.parse(homeUrl)
        return page.scheme == home.scheme &&
                page.host != null && page.host.equals(home.host, ignoreCase = true) &&
                page.port == home.port
    }


    // Methods that page scripts can call, and each needs @JavascriptInterface to stay reachable
    // from JavaScript.
    inner class JsBridge {
        //        getPlatform ： 该方法返回 android 代表是 安卓平台
        @JavascriptInterface
        fun getPlatform(): String {
            return "android"
        }

        //        getToken ： 该方法返回 当前用户 的token
        @JavascriptInterface
        fun getToken(): String {
            // Returns an empty string instead of the token when no user is logged in or when the
            // current page is not on the home origin.
            return if (UserHelper.getInstance().isLogin && isHomeOrigin(currentPageUrl))
                UserHelper.getInstance().token.toString()
            else
                ""
        }

        @JavascriptInterface
        fun jumpActivity(param: String) {
            // Logs the parameter, then passes it to openWebView as the page path to open.
            param.logError()
            this@WebFragment.openWebView(param)
        }

        @JavascriptInterface
        fun jumpActivitys(bool: Boolean) {
            bool.logError()
        }
    }
}
