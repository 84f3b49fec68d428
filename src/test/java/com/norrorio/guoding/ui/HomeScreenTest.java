/*
 * Tests the home screen against the in-process backend. It covers the bottom tabs and their
 * fragments, the daily notice dialog, the publish menu, the feed's paging, refresh and third top
 * tab, and the followed tab logged out and logged in. It also covers the header's search hint,
 * cards without a time and liking a card. Helpers build a fresh HomeActivity into the home field,
 * read texts without failing, name the next started page with its URL, compare drawables by their
 * constant state and reach into the feed fragment's list and adapter. Most steps wait with waitFor
 * or settle, because the data arrives asynchronously.
 */
package com.norrorio.guoding.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.R;
import com.norrorio.guoding.bean.HomeContentData;
import com.norrorio.guoding.ui.community.*;
import com.norrorio.guoding.view.dialog.IndexDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.stream.Collectors;

import static com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity.URL_KEY;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTest {
    private HomeActivity home;

    private HomeActivity home() {
        // Each call builds a new activity and replaces the field, so opened, click and is act on
        // the latest one.
        return home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        // A null root or a missing view reads as an empty string, so waitFor conditions can poll
        // before any rows exist.
        TextView v = root == null ? null : root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The page opened next: its class and URL. */
    private String opened() {
        Intent next = shadowOf(home).getNextStartedActivity();
        String url = next.getStringExtra(URL_KEY);
        // Strips the package from the class name and appends the URL extra when there is one; for
        // example, a web page opened with url U gives "BaseWebViewActivity U". Each call takes the
        // next started intent off the queue.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (url == null ? "" : " " + url);
    }

    private boolean is(Drawable d, int res) {
        // Drawables loaded from the same resource share a ConstantState, so comparing the states
        // shows which resource an icon came from; a resource without a state never matches.
        Drawable.ConstantState art = home.getResources().getDrawable(res).getConstantState();
        return art != null && d.getConstantState() == art;
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    @Test
    public void bottomTabsShowEachFragmentCreatedOnce() {
        TextView second = home().findViewById(R.id.home_index_2);
        waitFor(() -> "考学职".contentEquals(second.getText()));
        // Tabs 3, 2, 4 and then 3 again: going back to tab 3 must reuse its fragment, which is why
        // exactly four fragments exist afterwards and only QuanFragment is visible.
        for (int tab : new int[]{R.id.home_index_3, R.id.home_index_2, R.id.home_index_4, R.id.home_index_3}) {
            click(tab);
            settle();
        }
        assertTrue(home.getSecondFragment() instanceof WebFragment && home.getFourthFragment() instanceof MineFragment);
        assertEquals(4, home.getSupportFragmentManager().getFragments().size());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof QuanFragment, !f.isHidden());
        }
        assertTrue(is(((TextView) home.findViewById(R.id.home_index_3)).getCompoundDrawables()[1], R.mipmap.icon_index_3_p));
        assertTrue(is(second.getCompoundDrawables()[1], R.mipmap.icon_index_2));
        // Clearing the title and then posting refreshTab shows that the bus event makes the screen
        // fetch the tab titles again.
        second.setText("");
        RxBus.getInstance().post("refreshTab", "refreshTab");
        waitFor(() -> "考学职".contentEquals(second.getText()));
    }

    @Test
    public void dailyNoticeShowsOncePerDayToAUser() {
        // The first home is built logged out and settled, then the user logs in and a second home
        // shows the notice. The third home, built after the notice was closed, must not show it
        // again, so exactly one dialog has been shown in all.
        home();
        settle();
        login();
        home();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IndexDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        View root = notice.getWindow().getDecorView();
        assertEquals("今日签到送积分", text(root, R.id.index_title));
        // next_btn steps on to the second notice, and go_btn opens that notice's page.
        root.findViewById(R.id.next_btn).performClick();
        assertEquals("新课室开放报名", text(root, R.id.index_title));
        root.findViewById(R.id.go_btn).performClick();
        assertEquals("BaseWebViewActivity " + System.getProperty("guoding.api") + "guoding/group_detail.html?id=4", opened());
        root.findViewById(R.id.index_img_close).performClick();
        assertFalse(notice.isShowing());
        home();
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void publishMenuNeedsALogin() {
        home();
        click(R.id.home_index_repulish);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", opened());
        login();
        // Item ids and page names line up by position: each menu entry opens the page at the same
        // index.
        int[] items = {R.id.tv_pub_jinyan, R.id.tv_pub_qj, R.id.tv_pub_ziyuan};
        String[] pages = {"xiejy", "askquest", "zyshangc"};
        for (int i = 0; i < 3; i++) {
            click(R.id.home_index_repulish);
            // The menu is shown as a new dialog on each click, and picking an item must close it.
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(items[i]).performClick();
            assertFalse(menu.isShowing());
            assertTrue(opened().endsWith("/guoding/" + pages[i] + ".html"));
        }
    }

    private FeedFragment feed() {
        // The feed sits inside the index fragment; requireView in list() fails if the feed has no
        // view yet.
        return ((HomeFragment) home.getIndexFragment()).getFeedFragment();
    }

    private RecyclerView list() {
        return feed().requireView().findViewById(R.id.frag_list_recycler);
    }

    private String ids() {
        // The adapter's item ids are joined by spaces in list order, so paging can be checked as
        // one string.
        return feed().getPresenter().getAdapter().getData().stream()
                .map(HomeContentData.ContentBean::getWz_id).collect(Collectors.joining(" "));
    }

    private void topTab(int i) {
        ((TabLayout) home.findViewById(R.id.guoding_top_tab)).getTabAt(i).select();
    }

    /** The user's pull. */
    private static void pull(RecyclerView list) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field; calling that listener directly
        // triggers a refresh without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    private static View row(RecyclerView list) {
        // Null when the first position has no view holder yet, so callers must wait for it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void feedPagesRefreshesAndOpensRows() throws Exception {
        login();
        home();
        RecyclerView list = list();
        // Pages hold five items with the highest id first, and each scroll to the end loads the
        // next page: 12 to 8, then 12 to 3, then all twelve.
        waitFor(() -> ids().equals("12 11 10 9 8"));
        settle(); // the first page is asked for twice at start
        for (String pages : new String[]{"12 11 10 9 8 7 6 5 4 3", "12 11 10 9 8 7 6 5 4 3 2 1"}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> ids().equals(pages));
        }
        assertEquals(13, list.getAdapter().getItemCount()); // the last page: "all loaded" follows
        list.scrollToPosition(11);
        settle();
        // The holder is kept across the refresh to check that, once recycled, it hides the picture
        // again.
        RecyclerView.ViewHolder pictured = list.findViewHolderForAdapterPosition(11); // item 1 has a picture
        assertEquals(View.VISIBLE, pictured.itemView.findViewById(R.id.home_view_hot_img).getVisibility());
        pull(list);
        waitFor(() -> ids().equals("12 11 10 9 8"));
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle();
        assertTrue(pictured.getAdapterPosition() >= 0); // the row now shows an item without a picture
        assertEquals(View.GONE, pictured.itemView.findViewById(R.id.home_view_hot_img).getVisibility());
        row(list).performClick();
        assertEquals("BaseWebViewActivity " + System.getProperty("guoding.api") + "guoding/ask.html?id=12", opened());
        list.scrollToPosition(4);
        // Scrolling to the last of five rows loads the second page; after leaving for tab 4 and
        // returning to tab 1, the feed must show only the first page again.
        waitFor(() -> ids().startsWith("12 11 10 9 8 7"));
        list.scrollToPosition(0);
        settle();
        click(R.id.home_index_4);
        settle();
        click(R.id.home_index_1); // the feed starts over at its first page
        waitFor(() -> ids().equals("12 11 10 9 8"));
        settle();
        topTab(2);
        // Top tab 2 lists the ids in its own order, and its first row carries rank 1 and a heat
        // text.
        waitFor(() -> ids().equals("3 11 5 7 1") && "1".equals(text(row(list), R.id.home_view_hot_no)));
        assertEquals("热值 380", text(row(list), R.id.home_hot_num));
    }

    @Test
    public void followedTabPromptsLoginThenFollowing() throws Exception {
        home();
        RecyclerView list = list();
        waitFor(() -> ids().startsWith("12"));
        settle(); // the first page is asked for twice at start
        topTab(0);
        // Logged out, the followed tab shows login and register buttons inside the list.
        waitFor(() -> list.findViewById(R.id.btn_login) != null);
        list.findViewById(R.id.btn_login).performClick();
        assertEquals("LoginActivity", opened());
        list.findViewById(R.id.btn_register).performClick();
        assertTrue(opened().endsWith("/guoding/register.html"));
        // After logging in as the second account and pulling, the tab shows btn_focus where the
        // login buttons were.
        login("13800000004", "pass444");
        pull(list);
        waitFor(() -> list.findViewById(R.id.btn_focus) != null);
        list.findViewById(R.id.btn_focus).performClick();
        assertTrue(opened().endsWith("/guoding/youxiu.html"));
    }

    @Test
    public void feedHeaderShowsHintAndHeadsAndOpensPages() {
        home();
        waitFor(() -> "搜索课程、圈子、资讯".equals(text(home.getWindow().getDecorView(), R.id.guoding_top_search)));
        // The first answer brings at least four user heads, so the fourth image has a drawable.
        assertNotNull(((ImageView) home.findViewById(R.id.home_tip_headview4)).getDrawable());
        // an answer with fewer than four heads
        new UserHeadsCallback((HomeFragment) home.getIndexFragment()).onSuccess("{\"search_text\":\"搜索\",\"user_imgs\":[]}");
        // Calling the callback directly with no heads checks that the header copes with fewer than
        // four heads and still takes the new search text.
        assertEquals("搜索", text(home.getWindow().getDecorView(), R.id.guoding_top_search));
        click(R.id.guoding_top_search);
        assertTrue(opened().endsWith("/guoding/qd3.html"));
        topTab(0);
        // On top tab 0 the tip layout is visible, and clicking it opens the subject page.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tip_layout).getVisibility());
        click(R.id.home_tip_layout);
        assertTrue(opened().endsWith("/guoding/subject.html"));
    }

    @Test
    public void cardWithoutATimeHidesIt() {
        home();
        waitFor(() -> ids().startsWith("12"));
        settle(); // the first page is asked for twice at start
        // Replaces the list with a single card that has only an id and a title; Gson reads the
        // single-quoted JSON because fromJson on a string is lenient.
        feed().getPresenter().getAdapter().setData(Collections.singletonList(
                new Gson().fromJson("{wz_id:'13',title:'无时间'}", HomeContentData.ContentBean.class)));
        settle();
        assertEquals(View.GONE, row(list()).findViewById(R.id.home_time).getVisibility());
    }

    @Test
    public void likeOnACardCountsAndTakesBack() {
        home();
        RecyclerView list = list();
        // Waits for the first card's count to read 0, then clicks like while logged out, which
        // must send the user to the login page.
        waitFor(() -> "0".equals(text(row(list), R.id.dianzan_tv)));
        settle(); // the first page is asked for twice at start
        row(list).findViewById(R.id.dianzan_iv).performClick();
        assertEquals("LoginActivity", opened());
        login();
        // First i = 1, then i = 0: the first click gives count 1 with icon_dianzan_home, and the
        // second gives count 0 with icon_dianzan_1_home.
        for (int i = 1; i >= 0; i--) {
            row(list).findViewById(R.id.dianzan_iv).performClick();
            // Copied into a local so that the lambda sees an effectively final value.
            String count = "" + i;
            waitFor(() -> count.equals(text(row(list), R.id.dianzan_tv)));
            Drawable icon = ((ImageView) row(list).findViewById(R.id.dianzan_iv)).getDrawable();
            assertTrue(is(icon, i == 1 ? R.mipmap.icon_dianzan_home : R.mipmap.icon_dianzan_1_home));
        }
    }
}
