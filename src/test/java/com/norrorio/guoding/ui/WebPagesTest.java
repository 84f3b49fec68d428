/*
 * Robolectric tests for the app's web screens: BaseWebViewActivity with its loading page and
 * script bridge, the web tab inside HomeActivity, MainActivity's back key, the openWebView helper,
 * and the library's AbWebViewActivity used through two small subclasses. ToolbarWebPage and
 * PlainWebPage differ only in hasToolbar, so the last test compares the layout each produces. The
 * helpers open activities with URL and title extras, drain started intents, and run bridge calls
 * on a separate thread as page scripts would. They also use reflection to read private listener
 * fields that have no public accessor. Every URL is built from the guoding.api system property
 * held in API.
 */
package com.norrorio.guoding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.GDApplication;
import com.norrorio.guoding.R;
import com.norrorio.guoding.bean.UserHelper;
import com.norrorio.guoding.ui.community.WebFragment;
import com.norrorio.guoding.web.WebLinksKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTest {

    /** Callers' screens on the library's web activity. */
    public static class ToolbarWebPage extends AbWebViewActivity {
        @Override
        public boolean hasToolbar() {
            return true;
        }

        @Override
        public void onClick(View v) {
        }

        WebView webView() {
            return agentWeb.getWebView();
        }
    }

    /**
     * Turns the toolbar off and nothing else, so the last test can check where the web view ends
     * up without one.
     */
    public static class PlainWebPage extends ToolbarWebPage {
        @Override
        public boolean hasToolbar() {
            return false;
        }
    }

    private static final String API = System.getProperty("guoding.api");

    /**
     * Builds a fully set up activity of the given class with URL and title extras. The title may
     * be null, and the url may be an HTML snippet instead of an address.
     */
    private static <T extends Activity> T open(Class<T> page, String url, String title) {
        return Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra(AbWebViewActivity.URL_KEY, url).putExtra(AbWebViewActivity.TITLE_KEY, title)).setup().get();
    }

    private static CharSequence title(AppCompatActivity a) {
        return a.getSupportActionBar().getTitle();
    }

    /** The last screen of the app the activity started. */
    private static Intent started(Activity a) {
        // Drains the whole queue, keeps the last intent that has a component and skips those
        // without one, so the next call starts from an empty queue.
        Intent last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) last = i;
        }
        return last;
    }

    /** A call from the page's script, which comes on a thread of its own. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // Running the call on a new thread and joining it imitates a script call made off the main
        // thread; settle() then runs before the test checks the effect.
        Thread t = new Thread(call);
        t.start();
        t.join();
        settle();
    }

    private static Object field(Object owner, Class<?> declaring, String name) throws ReflectiveOperationException {
        // declaring names the class that declares a private field when it is a superclass of the
        // runtime type; null means the runtime class itself.
        Field f = (declaring != null ? declaring : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static BaseWebViewActivity.JsBridge bridge(BaseWebViewActivity web) {
        return (BaseWebViewActivity.JsBridge) shadowOf(web.agentWeb.getWebView()).getJavascriptInterface("android");
    }

    @Test
    public void webPageLoadsThroughTheLoadingPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_new_reg).performClick();
        ActivityController<BaseWebViewActivity> controller =
                Robolectric.buildActivity(BaseWebViewActivity.class, started(login)).setup();
        BaseWebViewActivity web = controller.get();
        WebView view = web.agentWeb.getWebView();
        ShadowWebView page = shadowOf(view);
        // The screen first loads the bundled loading page, and loads the real URL only after that
        // page finishes.
        assertEquals("file:///android_asset/loading.html", page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        assertEquals(API + "guoding/register.html", page.getLastLoadedUrl());
        // The real page is loaded with the extra header type set to android, and the user agent
        // ends with /guoding.
        assertEquals("android", page.getLastAdditionalHttpHeaders().get("type"));
        assertTrue(view.getSettings().getUserAgentString().endsWith("/guoding"));
        // a secure page with the token bridge loads no plain-http parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // A second onPageFinished, this time for the real page, clears the history, so going back
        // does not return to the loading page.
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        assertTrue(page.wasClearHistoryCalled());
        page.getWebChromeClient().onReceivedTitle(view, "注册");
        assertEquals("注册", title(web));

        // Back goes back in the web view while it can, and finishes the screen only when it
        // cannot.
        page.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // The web view follows the activity's lifecycle: it is resumed with the activity, and
        // paused and destroyed when the controller tears it down.
        assertTrue(page.wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(page.wasOnPauseCalled() && page.wasDestroyCalled());
    }

    @Test
    public void bridgeAnswersThePageAndActsOnTheMainThread() throws InterruptedException {
        BaseWebViewActivity web = open(BaseWebViewActivity.class, API, null);
        BaseWebViewActivity.JsBridge bridge = bridge(web);
        // Before login, the bridge returns an empty token and the string false for night mode.
        assertEquals("", bridge.getToken());
        assertEquals("false", bridge.isNightModel());
        login();
        assertEquals(UserHelper.getInstance().getToken(), bridge.getToken());
        // Each bridge call below runs through fromPage, so its effect must reach the main thread
        // before the checks.
        fromPage(bridge::onBack);
        assertTrue(web.isFinishing());

        BaseWebViewActivity closing = open(BaseWebViewActivity.class, API, null);
        fromPage(bridge(closing)::finishWebPage);
        assertTrue(closing.isFinishing());

        BaseWebViewActivity toLogin = open(BaseWebViewActivity.class, API, null);
        fromPage(bridge(toLogin)::toLogin);
        assertEquals(LoginActivity.class.getName(), started(toLogin).getComponent().getClassName());
        assertTrue(toLogin.isFinishing());

        // A home screen already exists, so toMainPage only finishes the web screen and home stays
        // open.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BaseWebViewActivity toHome = open(BaseWebViewActivity.class, API, null);
        fromPage(bridge(toHome)::toMainPage);
        assertTrue(toHome.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void webTabLoadsItsHomeAndGivesTheTokenToItsOriginOnly() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_index_2).performClick();
        settle();
        WebView view = home.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(view);
        assertEquals("http://portal.example/home/mui/kxz1", page.getLastLoadedUrl());
        WebFragment.JsBridge bridge = (WebFragment.JsBridge) page.getJavascriptInterface("android");
        assertEquals("android", bridge.getPlatform());
        // onPageStarted records which page is current: a page on the portal's host gets the user's
        // token, while any other host gets an empty string.
        page.getWebViewClient().onPageStarted(view, "http://portal.example/home/mui/list", null);
        assertEquals(UserHelper.getInstance().getToken(), bridge.getToken());
        page.getWebViewClient().onPageStarted(view, "http://elsewhere.example/home/mui/list", null);
        assertEquals("", bridge.getToken());
        // jumpActivity takes a path relative to API and opens it in BaseWebViewActivity.
        bridge.jumpActivity("guoding/zixu.html");
        Intent next = started(home);
        assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(API + "guoding/zixu.html", next.getStringExtra(AbWebViewActivity.URL_KEY));

        // the host's part: a pull on the refresh layout, a back key on the web view
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field(
                home.findViewById(R.id.refresh_layout_gz), SwipeRefreshLayout.class, "mListener");
        pull.onRefresh();
        assertEquals(1, page.getReloadInvocations());
        page.setCanGoBack(true);
        View.OnKeyListener keys = (View.OnKeyListener) field(
                field(view, View.class, "mListenerInfo"), null, "mOnKeyListener");
        // The back key is consumed while the page can go back, which is the first goBack; the
        // onBackPress RxBus post causes the second, two in all.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        RxBus.getInstance().post("back", "onBackPress");
        assertEquals(2, page.getGoBackInvocations());
    }

    @Test
    public void pageOpenedFromTheApplicationGetsATaskOfItsOwn() {
        // Starting from the application context instead of an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        WebLinksKt.openWebView((GDApplication) RuntimeEnvironment.getApplication(), "guoding/zixu.html");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(API + "guoding/zixu.html", next.getStringExtra(AbWebViewActivity.URL_KEY));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void mainPageGoesBackThenMovesTheTaskBack() {
        MainActivity main = open(MainActivity.class, API, "首页");
        WebView view = main.agentWeb.getWebView();
        ShadowWebView page = shadowOf(view);
        page.getWebChromeClient().onReceivedTitle(view, "页面");
        // The title extra given when the screen opened stays; a title sent by the page does not
        // replace it.
        assertEquals("首页", title(main));
        // The back key goes back in the web view while it can. Otherwise it moves the task to the
        // back, and the activity is not finished either way.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        page.setCanGoBack(true);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        page.setCanGoBack(false);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void libraryWebScreenLoadsItsExtrasWithTitleAndRefresh() {
        // With no title extra, the page's own title fills the toolbar, and the first toolbar menu
        // item reloads the page.
        ToolbarWebPage screen = open(ToolbarWebPage.class, API, null);
        WebView view = screen.webView();
        ShadowWebView page = shadowOf(view);
        assertEquals(API, page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(view, "页面");
        assertEquals("页面", title(screen));
        Menu menu = screen.getToolbarHelper().getToolbar().getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(1, page.getReloadInvocations());

        // A url that is HTML markup is loaded as data with a base URL, and the title extra is
        // shown.
        ToolbarWebPage snippet = open(ToolbarWebPage.class, "<p>说明</p>", "说明");
        assertEquals("<p>说明</p>", shadowOf(snippet.webView()).getLastLoadDataWithBaseURL().data);
        assertEquals("说明", title(snippet));

        PlainWebPage plain = open(PlainWebPage.class, API, null);
        // Without a toolbar, the web view is placed directly in the decor view and still loads the
        // URL extra.
        assertSame(plain.getWindow().getDecorView(), plain.webView().getParent());
        assertEquals(API, shadowOf(plain.webView()).getLastLoadedUrl());
    }
}
