/*
 * Hosts an AgentWeb view that shows a URL or an HTML string, with an optional toolbar. initWindow
 * builds the window and the AgentWeb instance, initData reads the URL and title extras and loads
 * them, and bindData connects the toolbar menu to ReloadMenuListener. WebTitleChromeClient updates
 * the title as pages load, and the lifecycle and key callbacks forward to AgentWeb.
 */
package com.meltanor.quickframe.ui.activity.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.view.ToolbarView.ActivityUtils;
import com.meltanor.quickframe.view.ToolbarView.ContentToolbarHelper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.LogUtils;

public abstract class AbWebViewActivity extends NormalBaseActivity {

    /**
     * Title from the TITLE_KEY extra; it is package-visible so WebTitleChromeClient can keep it in
     * place of page titles.
     */
    String title;
    protected AgentWeb agentWeb;
    private WebViewClient webViewClient = new WebPageClient(this);
    private WebChromeClient webChromeClient = new WebTitleChromeClient(this);
    /**
     * Extra names read by initData: URL_KEY carries a URL or raw HTML, and TITLE_KEY carries the
     * title.
     */
    public static String URL_KEY = "WEBVIEW_URL_KEY";
    public static String TITLE_KEY = "WEBVIEW_TITLE_KEY";


    @Override
    public void initViews() {
    }

    private void loadContent(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            agentWeb.getUrlLoader().loadUrl(url);
        } else {
            agentWeb.getUrlLoader().loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra(TITLE_KEY);
        String url = getIntent().getStringExtra(URL_KEY);
        // An empty or missing title falls back to the app name; NormalBaseActivity.setTitle sends
        // it to the toolbar when there is one.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(getResources().getString(R.string.app_name));
        }
        // A missing or empty URL loads nothing beyond what go(null) in initWindow left.
        if (!TextUtils.isEmpty(url)) {
            loadContent(url);
        }
    }

    @Override
    public int getLayoutId() {
        // This id is not inflated here, because initWindow is overridden and builds the content in
        // code instead of calling the parent's version.
        return View.NO_ID;
    }

    @Override
    public void initWindow() {
        final ViewGroup contentView;
        // The helper is registered with setToolbar so setTitle and getToolbarHelper see it, and
        // its wrapped view becomes both the content view and the AgentWeb parent; without a
        // toolbar the web view goes straight into the decor view.
        if (hasToolbar()) {
            ContentToolbarHelper helper = new ContentToolbarHelper(this);
            setToolbar(helper);
            // Wrap the contentView with the toolbar
            contentView = (ViewGroup) helper.wrapContent(null, false);

            setContentView(contentView);
            helper.setHomeAsUp(true);
            ActivityUtils.setupActivity(this);

        } else {
            contentView = (ViewGroup) getWindow().getDecorView();
        }

        // Every lifecycle and key method below dereferences agentWeb, so this must run before
        // them.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, View.NO_ID)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(null);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("Info", "result:" + requestCode + " result:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("刷新");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void bindData() {
        // Without a toolbar helper, the refresh item has no reload listener.
        if(getToolbarHelper() != null){
            getToolbarHelper().getToolbar().setOnMenuItemClickListener(new ReloadMenuListener(this));
        }
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When AgentWeb consumes a key, this returns true and skips the activity's own handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
