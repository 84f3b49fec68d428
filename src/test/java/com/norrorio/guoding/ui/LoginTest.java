/*
 * Robolectric tests for logging in and out: phone and password login, input checks, third-party
 * platform login, the login screen's links, what happens when a token is rejected, and the web
 * bridge's token calls. Each test builds its activities with Robolectric and drives them by
 * clicking views. It then waits with AppTest's waitFor and settle helpers before checking
 * UserHelper's login state, the latest toast or dialog, and the intents that were started.
 * refreshEvents subscribes to the RxBus refreshData event before the action, so the count covers
 * only what that action posts.
 */
package com.norrorio.guoding.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.meltanor.quickframe.util.DataCache;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.R;
import com.norrorio.guoding.bean.UserHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Runs setup() so the LoginActivity goes through create, start and resume and its views exist,
     * then fills the phone and password fields; passing empty strings leaves both blank for tests
     * that use the other buttons.
     */
    private static LoginActivity loginScreen(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        return login;
    }

    /** The "refreshData" events posted from now on. */
    private List<Object> refreshEvents() {
        // The callback appends to this list as events arrive, with this test registered as the
        // subscriber, so callers keep the returned reference and read its size after the action.
        List<Object> events = new ArrayList<>();
        RxBus.getInstance().subscribe(this, "refreshData", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                events.add(o);
            }
        });
        return events;
    }

    private static String page(String path) {
        // The expected page URL is the guoding.api system property, then guoding/, then the path;
        // if the property is unset, string concatenation puts the text null at the front, so every
        // URL comparison fails instead of throwing.
        return System.getProperty("guoding.api") + "guoding/" + path;
    }

    @Test
    public void phoneLoginStoresTheTokenAndCloses() {
        // Subscribe before building the screen so the refresh event posted by a successful login
        // is caught.
        List<Object> events = refreshEvents();
        LoginActivity login = loginScreen("13800000001", "123456");
        login.findViewById(R.id.login_button).performClick();
        // Checked right after the click and before any waiting, because the loading dialog is
        // expected to show while the login runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(login::isFinishing);
        assertTrue(UserHelper.getInstance().isLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login posts exactly one refreshData event.
        assertEquals(1, events.size());
    }

    @Test
    public void malformedPhoneOrEmptyPasswordSendsNothing() {
        // 12345678901 has eleven digits but still fails the phone format check, so the click only
        // shows the phone error toast.
        LoginActivity login = loginScreen("12345678901", "123456");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(" ");
        // A password of a single space is rejected as empty, as the second toast shows.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // No dialog was ever shown and the user is neither logged in nor is the screen finishing,
        // so neither click started a login.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(UserHelper.getInstance().isLogin() || login.isFinishing());
    }

    @Test
    public void platformLoginKeepsTheTokenAndOpensQidOnTheFirstLogin() {
        // QQ appears twice. The first three clicks are first logins for their platforms, and the
        // fourth repeats the same QQ account, so it is not a first login.
        int[] buttons = {R.id.login_qq, R.id.login_wx, R.id.login_weibo, R.id.login_qq};
        for (int i = 0; i < buttons.length; i++) {
            // Logging out before each round means the token read after the screen finishes comes
            // from this round's login.
            UserHelper.getInstance().loginOut();
            LoginActivity login = loginScreen("", "");
            login.findViewById(buttons[i]).performClick();
            waitFor(login::isFinishing);
            String token = UserHelper.getInstance().getToken();
            assertFalse(token.isEmpty());
            // On a first login the next started activity is the qid page; on the repeated QQ login
            // nothing is started, so qid is null.
            Intent qid = shadowOf(login).getNextStartedActivity();
            // the same QQ account a second time is no first login
            assertEquals(i < 3 ? "1" : "0", DataCache.getInstance().getString("is_login"));
            if (i < 3) {
                // The qid page URL carries the token from this round as its query parameter.
                assertEquals(page("qid.html?token=" + token), qid.getStringExtra(AbWebViewActivity.URL_KEY));
            } else {
                assertNull(qid);
            }
        }
    }

    @Test
    public void linksOpenTheirPagesAndLookCloses() {
        LoginActivity login = loginScreen("", "");
        // links and pages are parallel arrays: clicking links[i] must start BaseWebViewActivity
        // with the page at the same index.
        int[] links = {R.id.login_forpwd, R.id.login_phone_code, R.id.login_new_reg};
        String[] pages = {"mma.html", "phone.html", "register.html"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(page(pages[i]), next.getStringExtra(AbWebViewActivity.URL_KEY));
        }
        // login_look starts nothing and finishes the screen at once, so no waiting is needed
        // before the check.
        login.findViewById(R.id.login_look).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void tokenFailureLogsOutAndOpensLoginExceptOnHome() {
        // The home screen is given a token set by hand, and clicking home_index_3 leads to the
        // token-failure toast.
        UserHelper.getInstance().setToken("stale");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_index_3).performClick();
        waitFor(() -> "未登录或登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(UserHelper.getInstance().isLogin());
        // Drains every intent the application started and checks that none targets LoginActivity:
        // on the home screen, a token failure logs out but does not open the login screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().endsWith("LoginActivity"));
        }

        UserHelper.getInstance().setToken("stale");
        // On the profile screen, the same failure logs out and starts LoginActivity from the
        // application context. That needs FLAG_ACTIVITY_NEW_TASK, because an application context
        // has no task of its own.
        ActivityController<BaseIUserInfoActivity> profile = Robolectric.buildActivity(BaseIUserInfoActivity.class).setup();
        waitFor(() -> !UserHelper.getInstance().isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // any other error: the screen's loading dialog goes (also once another screen is gone),
        // the message shows, the screen stays
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        profile.pause().stop().destroy();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("wrong1");
        login.findViewById(R.id.login_button).performClick();
        // The dialog is captured while it is showing so the wait can watch that same instance
        // close; after that, the error toast shows and the screen stays open and logged out.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing() || UserHelper.getInstance().isLogin());
    }

    @Test
    public void webPagesLogInAndOut() {
        List<Object> events = refreshEvents();
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class).setup().get();
        // Fetches the object the web view exposes to scripts under the name android, which is what
        // a page would call.
        BaseWebViewActivity.JsBridge bridge = (BaseWebViewActivity.JsBridge) ((ShadowWebView) shadowOf(
                web.agentWeb.getWebView())).getJavascriptInterface("android");
        // A setToken call from the page writes the token straight into UserHelper.
        bridge.setToken("handed-over");
        assertEquals("handed-over", UserHelper.getInstance().getToken());
        bridge.exitLogin();
        settle();
        assertFalse(UserHelper.getInstance().isLogin());
        // setToken and exitLogin together post two refreshData events.
        assertEquals(2, events.size());
        // exitLogin also starts LoginActivity and finishes the web screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
