/*
 * Robolectric tests of the fourth home tab (MineFragment) inside HomeActivity: logged out, logged
 * in, and after a switch to night mode. openMine sets the shared home controller, so it must run
 * before next(), which reads that field. next() pops one started intent per call, so every click
 * that should open a page needs exactly one next(). ROWS and PAGES are parallel arrays, read
 * together by index.
 */
package com.norrorio.guoding.ui.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltanor.commonutils.helper.SpUtils;
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.R;
import com.norrorio.guoding.ui.BaseIUserInfoActivity;
import com.norrorio.guoding.ui.BaseWebViewActivity;
import com.norrorio.guoding.ui.HomeActivity;
import com.norrorio.guoding.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.norrorio.guoding.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {
    /** The rows that need a user, and the pages they open. */
    private static final int[] ROWS = {min_my_gz, min_my_pulish, mine_liulan_ll, mine_qd_ll, mine_my_product,
            mine_my_group, mine_my_ds, mine_my_collection, mine_my_zl, mine_my_about, mine_my_setting, mine_messge,
            guoding_gz_tv, guoding_gzed_tv, new_dejing_icon_ll};
    /**
     * PAGES[i] is the page ROWS[i] opens for a logged-in user, so both arrays must keep the same
     * length and order. The check uses endsWith("/" + page), so "homefollow.html" cannot be
     * satisfied by an address ending "/beihomefollow.html".
     */
    private static final String[] PAGES = {"myfollow.html", "mypublish.html", "liulan.html", "integr.html",
            "followsubject.html", "mygroup.html", "mymoney.html", "mystore.html", "homezlan.html", "home/mui/about",
            "shizengduo.html", "mymessage.html", "homefollow.html", "beihomefollow.html", "myzshu.html"};

    private ActivityController<HomeActivity> home;

    private View openMine() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(home_index_4).performClick();
        settle();
        while (shadowOf(home.get()).getNextStartedActivity() != null) ; // the storage permission
        // getNextStartedActivity pops one intent per call, so the empty loop above drains every
        // intent queued during start. Later next() calls then see only the intents started by the
        // test's own clicks.
        return ((MineFragment) home.get().getFourthFragment()).requireView();
    }

    /** The page the app opened last: a web page's address, else the activity's name. */
    private String next() {
        // A click that started nothing gives null here, and the next line throws a
        // NullPointerException, which fails the test.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        String page = intent.getComponent().getClassName();
        // Every web page runs in BaseWebViewActivity, so only the URL extra tells them apart. For
        // example, the about row yields an address ending in home/mui/about, while the login
        // button yields LoginActivity's class name.
        return page.equals(BaseWebViewActivity.class.getName()) ? intent.getStringExtra(AbWebViewActivity.URL_KEY) : page;
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private static int colour(View mine) {
        Spanned follows = (Spanned) ((TextView) mine.findViewById(guoding_gz_tv)).getText();
        // Takes the first ForegroundColorSpan of the follow-count text. A text without spans
        // throws ArrayIndexOutOfBoundsException, and a text that is not Spanned fails the cast
        // above.
        return follows.getSpans(0, follows.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void loggedOutShowsTheLoginButtonAndRowsAskForLogin() {
        View mine = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(login_btn_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(login_login_ll).getVisibility());
        ImageView avatar = mine.findViewById(user_headimg);
        assertEquals(R.mipmap.icon_head_pic_def, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        mine.findViewById(login_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        for (int row : ROWS) {
            ShadowToast.reset();
            mine.findViewById(row).performClick();
            // The reset before each click makes the toast read here the one this row raised, not
            // one left over from the row before.
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), next());
            // Each row must start exactly one activity: once the login page has been popped,
            // nothing may be left.
            assertNull(shadowOf(home.get()).getNextStartedActivity());
        }
    }

    @Test
    public void loggedInShowsTheUserAndRowsOpenTheirPages() {
        login();
        View mine = openMine();
        // The user data arrives after the view is shown, so the test waits for the nickname before
        // reading the other fields.
        waitFor(() -> "林小雨".equals(text(mine, mine_login)));
        assertEquals("LV3", text(mine, new_dejing));
        assertEquals("关注2人", text(mine, guoding_gz_tv));
        assertEquals("被关注2人", text(mine, guoding_gzed_tv));
        assertEquals(0xFF000000, colour(mine));
        assertEquals(2, ((ViewGroup) mine.findViewById(new_dejing_icon_ll)).getChildCount()); // medal "1": 2
        MineFragment fragment = (MineFragment) home.get().getFourthFragment();
        assertEquals(3, fragment.getBadge$guoding().getBadgeNumber());
        assertEquals(View.VISIBLE, fragment.getBadge$guoding().getVisibility());
        for (int i = 0; i < ROWS.length; i++) {
            mine.findViewById(ROWS[i]).performClick();
            assertTrue(next().endsWith("/" + PAGES[i]));
        }
        mine.findViewById(user_headimg).performClick();
        assertEquals(BaseIUserInfoActivity.class.getName(), next());

        // an answer with no medal of kind "1" gives the hint
        new MineInfoCallback(fragment).onSuccess("{\"data\":{\"nickname\":\"林小雨\",\"medal\":{}}}");
        assertEquals("您暂时没有证书哦", ((TextView) ((ViewGroup) mine.findViewById(new_dejing_icon_ll)).getChildAt(0)).getText());
    }

    @Test
    public void nightModeIsSavedAppliedAtStartAndReadByWebPages() throws Exception {
        login("13800000002", "abc123");
        openMine().findViewById(mine_my_mode).performClick();
        HomeActivity day = home.get();
        settle();
        // The mode click must recreate HomeActivity: afterwards the controller holds a new
        // instance, so views taken before this point belong to the old screen.
        assertTrue(day != home.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is saved under isNight, and the start-up check at the end of this test
        // depends on it.
        assertEquals(true, SpUtils.get(RuntimeEnvironment.getApplication(), "isNight", false));
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().size()); // the chosen tab's
        home.get().findViewById(home_index_1).performClick();
        settle();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            assertEquals(f == home.get().getIndexFragment(), !f.isHidden());
        }
        home.get().findViewById(home_index_4).performClick();
        // the recreated screen: night colours, and the hint of a user without certificates
        View mine = ((MineFragment) home.get().getFourthFragment()).requireView();
        waitFor(() -> "周一鸣".equals(text(mine, mine_login)));
        assertEquals(0xFF999999, colour(mine));
        assertEquals("您暂时没有证书哦", ((TextView) ((ViewGroup) mine.findViewById(new_dejing_icon_ll)).getChildAt(0)).getText());

        mine.findViewById(mine_my_about).performClick();
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        Object bridge = shadowOf((WebView) ((ViewGroup) web.findViewById(emtry_fl)).getChildAt(0)).getJavascriptInterface("android");
        Method isNight = bridge.getClass().getMethod("isNightModel");
        // setAccessible lets invoke succeed even when the bridge's class is not public; otherwise
        // a reflective call to its public method would throw IllegalAccessException.
        isNight.setAccessible(true);
        // The bridge answers with the string "true", not a boolean.
        assertEquals("true", isNight.invoke(bridge));

        // Day mode is set first so that the assertion below can only pass if Application.onCreate
        // reads isNight back and applies night mode again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        RuntimeEnvironment.getApplication().onCreate(); // the next start
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
