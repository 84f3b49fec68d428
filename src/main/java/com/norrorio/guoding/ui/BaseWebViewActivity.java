/*
 * Activity that hosts an AgentWeb WebView inside the emtry_fl layout. It first loads a local
 * loading page, then, through PageLoadClient, the URL passed in the intent. initAgentWeb reads the
 * title and URL extras, builds AgentWeb with TitleChromeClient and PageLoadClient, applies WebView
 * settings, and exposes a JsBridge to page scripts under the name android. The back, key, pause,
 * resume and destroy overrides forward to agentWeb, so they rely on initAgentWeb having built it.
 * Bridge calls that navigate or finish post Runnable tasks to the WebView instead of acting
 * directly.
 */
package com.norrorio.guoding.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.norrorio.guoding.R;
import com.norrorio.guoding.bean.UserHelper;
import com.meltanor.commonutils.helper.AppUtils;
import com.meltanor.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class BaseWebViewActivity extends BaseActivity {
    /**
     * Intent extra keys read by initAgentWeb. Without a title extra, the app name is shown until a
     * page title arrives.
     */
    public static String EXTRA_TITLE_KEY = "WEBVIEW_TITLE_KEY";
    public static String EXTRA_URL_KEY = "WEBVIEW_URL_KEY";
    /**
     * PageLoadClient compares each finished URL with this one to know when to start loading the
     * real target.
     */
    protected final String loadingUrl = "file:///android_asset/loading.html";
    protected AgentWeb agentWeb;
    protected String title;

    private void initWebSettings() {
        // The mixed-content setting exists only from API 21; NEVER_ALLOW blocks http subresources
        // on an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            agentWeb.getWebCreator().getWebView().getSettings()
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The default user agent is kept and the suffix /guoding is appended to it.
        agentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(
                agentWeb.getWebCreator().getWebView().getSettings().getUserAgentString() + "/guoding");
        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        agentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        agentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        agentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true); // 支持缩放
        agentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(false);
        agentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false); // 隐藏原生的缩放控件

        // JavaScript must be on for pages to call the JsBridge added at the end of initAgentWeb;
        // DOM storage and database support let page scripts keep data locally.
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
        agentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true);
        agentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess(true);
        agentWeb.getWebCreator().getWebView().getSettings().setDatabaseEnabled(true);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPostCreate() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initAgentWeb() {
        this.title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        String url = getIntent().getStringExtra(EXTRA_URL_KEY);
        // An explicit title extra wins. Otherwise the app name is set, and TitleChromeClient may
        // replace it, because it only acts while title is empty.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(AppUtils.getAppName(context));
        }


        // Height 0 with weight 1 makes the WebView take all remaining space along the
        // LinearLayout's orientation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1);

        LinearLayout emptryFl =  findViewById(R.id.emtry_fl);

            // The WebView starts on loadingUrl rather than the target. PageLoadClient switches to
            // url once that page finishes, then clears history. The header type: android is added
            // to the requests AgentWeb makes.
            agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(emptryFl, params)//传入AgentWeb 的父控件
                    .closeIndicator()
                    .setWebViewClient(createWebViewClient())
                    .additionalHttpHeader("type", "android")
                    .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .setWebChromeClient(new TitleChromeClient(this))
                    .setWebViewClient(new PageLoadClient(this, url))
                    .createAgentWeb()
                    .ready()
                    .go(loadingUrl);


        // Settings are applied only after go() returns, because agentWeb and its WebView do not
        // exist before the builder chain completes.
        initWebSettings();

        agentWeb.getWebCreator().getWebView().setBackgroundColor(getResources().getColor(R.color.content_bg));
        // Only the @JavascriptInterface methods of JsBridge are callable from page scripts through
        // the android object.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge());
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // back() returns true when AgentWeb handled the back step itself. Only when it did not
        // does the activity's default back handling run.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to AgentWeb first; the activity sees a key only when AgentWeb does not
        // consume it.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded to AgentWeb's WebView lifecycle alongside the activity's
        // own callbacks.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emptry;
    }


    /**
     * Object exposed to page JavaScript. Its methods run on a WebView background thread rather
     * than the UI thread. That is why the methods that navigate or finish post a Runnable to the
     * WebView, while getToken, isNightModel and setToken act directly.
     */
    class JsBridge {
        /**
         * Outer activity reference read by the posted task classes through their host field.
         */
        final BaseWebViewActivity activity = BaseWebViewActivity.this;

        @JavascriptInterface
        public void onBack() {
            agentWeb.getWebCreator().getWebView().post(new BackPressTask(this));
        }

        @JavascriptInterface
        public String getToken() {
            if (UserHelper.getInstance().isLogin()) {
                // Returns the token's string form when logged in and an empty string otherwise.
                return UserHelper.getInstance().getToken().toString();
            } else {
                return "";
            }
        }

        /* *
         * 是否为夜间模式
         */
        @JavascriptInterface
        public String isNightModel() {
            // Returns the text "true" or "false". Only MODE_NIGHT_YES counts, so any other default
            // night mode reports false.
            return String.valueOf(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        }

        @JavascriptInterface
        public void setToken(String token) {
            // Stores the token sent by the page, then posts a refreshData event on RxBus for its
            // subscribers; this runs on the bridge thread.
            UserHelper.getInstance().setToken(token);
            RxBus.getInstance().post("refreshData", "refreshData");
        }

        @JavascriptInterface
        public void toLogin() {
            agentWeb.getWebCreator().getWebView().post(new ToLoginTask(this));
        }

        @JavascriptInterface
        public void toMainPage() {
            agentWeb.getWebCreator().getWebView().post(new OpenHomeTask(this));
        }

        @JavascriptInterface
        public void exitLogin() {
            // Posts LogoutTask, which clears the user, broadcasts refreshData, opens LoginActivity
            // and finishes this activity.
            agentWeb.getWebCreator().getWebView().post(new LogoutTask(this));
        }

        @JavascriptInterface
        public void finishWebPage() {
            agentWeb.getWebCreator().getWebView().post(new FinishTask(this));
        }

    }
}
