/*
 * Robolectric tests of the third home tab (QuanFragment) inside HomeActivity: the group lists, the
 * discussion feed and its sorting, likes, replies, and the login checks of its buttons. open()
 * builds the activity, checks home_index_3, idles the main looper and keeps the fragment's view.
 * row(), text() and feed() read that view, so open() must run first. assertOpened and assertLogin
 * each pop one intent started from home. Login may come before or after open(); when it comes
 * after, the test posts refreshData so the tab reloads.
 */
package com.norrorio.guoding.ui.community;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.adapter.GzDynamicAdapter;
import com.norrorio.guoding.api.ApiProvider;
import com.norrorio.guoding.bean.UserHelper;
import com.norrorio.guoding.ui.HomeActivity;
import com.norrorio.guoding.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.norrorio.guoding.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab as HomeActivity shows it; native graphics, so that a long text wraps. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuanTest extends AppTest {
    private HomeActivity home;
    private View view;

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(main_bottom_ll)).check(home_index_3);
        // Checking the radio button only posts the fragment switch; idling the main looper runs
        // it, so the third fragment has its view below.
        shadowOf(getMainLooper()).idle();
        view = home.getThirdFragment().getView();
    }

    private View row(int list, int i) {
        // findViewByPosition returns null for a position that is not laid out yet, so the waits
        // treat a non-null row as proof that the list is filled that far. For example,
        // row(home_gz_rc, 3) != null means at least four groups are shown.
        return ((RecyclerView) view.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    private static String text(View v, int id) {
        // A null view gives "", so wait conditions can read rows before they exist without
        // throwing.
        return v == null ? "" : ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A text of the i-th discussion row. */
    private String feed(int i, int id) {
        return text(row(home_hot_2_rc, i), id);
    }

    private void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    private void assertOpened(String page) {
        // The expected address is the guoding.api system property followed by the page. If the
        // property is unset, Java's string concatenation gives "null" followed by the page, and
        // the check fails.
        assertEquals(System.getProperty("guoding.api") + page,
                shadowOf(home).getNextStartedActivity().getStringExtra(AbWebViewActivity.URL_KEY));
    }

    private void assertLogin() {
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitorSeesGroupsAndOpensOne() {
        open();
        // For a visitor, quan_login_view is gone.
        assertEquals(View.GONE, view.findViewById(quan_login_view).getVisibility());
        waitFor(() -> row(home_gz_rc, 3) != null);
        assertEquals("考研交流圈", text(row(home_gz_rc, 0), groun_quan_name));
        row(home_gz_rc, 0).performClick();
        assertOpened("guoding/group_detail.html?id=1");
    }

    @Test
    public void loginShowsTheListsAndTheChosenSort() {
        open();
        login();
        RxBus.getInstance().post("refreshData", "refreshData");
        // Waits for the banner count and every list at once, because each is filled separately.
        waitFor(() -> "我关注的小课堂（2）".equals(text(view, home_gz_banner_tv)) && row(home_gz_banner, 1) != null
                && row(home_hot_rc, 3) != null && row(home_hot_1_rc, 3) != null && row(home_hot_2_rc, 4) != null);
        assertEquals(View.GONE, view.findViewById(quan_unlogin_view).getVisibility());
        assertEquals("英语角", text(row(home_hot_1_rc, 0), groun_quan_name));
        assertEquals("数学一和数学二差别大吗", feed(0, gz_content));
        click(view, quan_zuire);
        // Choosing quan_zuire reloads the feed in another order, so a different discussion comes
        // first.
        waitFor(() -> feed(0, gz_content).startsWith("英语角一周"));
        assertEquals(5, ((RecyclerView) view.findViewById(home_hot_2_rc)).getAdapter().getItemCount());
        assertEquals("热门 ▼", text(view, quan_zuire));
        assertEquals(0xFF333333, ((TextView) view.findViewById(quan_zuire)).getCurrentTextColor());
        // The chosen sort is drawn in 0xFF333333 and the other sort in 0xFF999999.
        assertEquals(0xFF999999, ((TextView) view.findViewById(quan_zuixin)).getCurrentTextColor());
        // an answer without a list empties it
        new QuanListCallback((QuanFragment) home.getThirdFragment()).onSuccess(null);
        assertTrue(((GzDynamicAdapter) ((RecyclerView) view.findViewById(home_hot_2_rc)).getAdapter()).getData().isEmpty());
        for (int id : new int[]{home_hot_more, home_hot_1_more}) {
            click(view, id);
            // Each more button shows a loading dialog. The dialog is captured per click so that
            // the wait watches the one this click opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
        }
    }

    @Test
    public void noFollowedClassroomShowsTheHint() {
        Map<String, String> p = new HashMap<>();
        p.put("type", "1");
        p.put("openid", "quan");
        // Logs in through the API with another openid instead of login(), then sets the token by
        // hand. blockingFirst makes the request synchronous.
        String body = ApiProvider.INSTANCE.getApiService().login(p).blockingFirst();
        UserHelper.getInstance().setToken(new JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString());
        open();
        // With no followed classroom, the tab shows this toast and hides the banner title.
        waitFor(() -> "你还没有关注的小课室哦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view.findViewById(home_gz_banner_tv).getVisibility());
    }

    @Test
    public void followAGroupThenPullToRefresh() throws Exception {
        login("13800000002", "abc123");
        open();
        // This account starts with one followed classroom. Following the first hot group and then
        // refreshing must raise the count from 1 to 2.
        waitFor(() -> "我关注的小课堂（1）".equals(text(view, home_gz_banner_tv)) && row(home_hot_rc, 0) != null);
        assertEquals("关注", text(row(home_hot_rc, 0), groun_quan_btn));
        click(row(home_hot_rc, 0), groun_quan_btn);
        waitFor(() -> "已关注".equals(text(row(home_hot_rc, 0), groun_quan_btn)));
        // The refresh is triggered through the layout's private listener, since no swipe gesture
        // is sent.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(view.findViewById(swipe_layout))).onRefresh();
        waitFor(() -> "我关注的小课堂（2）".equals(text(view, home_gz_banner_tv)));
    }

    @Test
    public void discussionRowExpandsLikesAndOpensTheAuthor() {
        login();
        open();
        waitFor(() -> row(home_hot_2_rc, 4) != null);
        click(view, quan_zuire);
        // the rows' views now show other discussions: each gets its own line check
        waitFor(() -> feed(0, gz_content).startsWith("英语角一周") && "展开全文".equals(feed(0, gz_content_look)));
        View r = row(home_hot_2_rc, 0);
        click(r, gz_content_look);
        // The row is now expanded, but its replies are still collapsed: the reply "打卡6" is absent
        // until gz_huifu_flag is clicked.
        assertEquals("收起全文", text(r, gz_content_look));
        assertEquals("查看所有评论", text(r, gz_huifu_flag));
        assertFalse(text(r, gz_huifu_tv).contains("打卡6"));
        click(r, gz_huifu_flag);
        assertTrue(text(r, gz_huifu_tv).contains("打卡6"));
        click(r, dianzan_iv);
        waitFor(() -> "1".equals(feed(0, dianzan_tv)));
        // The like rebinds the row, yet it stays expanded, so the expanded state must survive a
        // refresh of the row's data.
        assertEquals("收起全文", feed(0, gz_content_look));
        click(row(home_hot_2_rc, 0), dianzan_iv);
        // A second click on the icon takes the like back, from 1 to 0.
        waitFor(() -> "0".equals(feed(0, dianzan_tv)));
        click(row(home_hot_2_rc, 0), gz_img);
        // Both the avatar and the name open the author's page, with id 3.
        assertOpened("guoding/other.html?id=3");
        click(row(home_hot_2_rc, 0), gz_name);
        assertOpened("guoding/other.html?id=3");
        click(row(home_hot_2_rc, 0), pinglun_iv); // a reply to the expanded row shows with the others
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(pl_content_et)).setText("打卡7");
        click(d.getWindow().getDecorView(), confirm_btn);
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets the list rebind after the toast. The new reply must then show beside the
        // earlier ones, because all replies were opened above.
        settle();
        assertTrue(feed(0, gz_huifu_tv).contains("打卡6") && feed(0, gz_huifu_tv).contains("打卡7"));
    }

    @Test
    public void replyDialogSendsTheCommentAndLoggedOutGoesToLogin() {
        login();
        open();
        waitFor(() -> row(home_hot_2_rc, 4) != null);
        click(row(home_hot_2_rc, 3), pinglun_iv);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = d.findViewById(pl_content_et);
        input.setText("同去😀");
        // A text containing an emoji is rejected whole: the field is left empty, not just stripped
        // of the emoji.
        assertEquals("", input.getText().toString());
        input.setText("同去");
        click(d.getWindow().getDecorView(), confirm_btn);
        // The reply is listed under row 3 as the nickname, a full-width colon, a space, then the
        // text.
        waitFor(() -> feed(3, gz_huifu_tv).contains("林小雨： 同去"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // After logout, both the comment text and the like icon open the login page instead of
        // acting.
        UserHelper.getInstance().loginOut();
        click(row(home_hot_2_rc, 3), pinglun_tv);
        assertLogin();
        click(row(home_hot_2_rc, 3), dianzan_iv);
        assertLogin();
    }

    @Test
    public void buttonsOpenTheirPagesAfterLogin() {
        open();
        click(view, quan_search);
        assertOpened("guoding/qd3.html");
        // Without a login, these two buttons show the toast and open the login page, while search
        // above works for a visitor.
        for (int id : new int[]{quan_rili, groun_quan_btn_ll}) {
            click(view, id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertLogin();
        }
        login();
        click(view, quan_rili);
        assertOpened("guoding/shenqgroup.html");
        click(view, groun_quan_btn_ll);
        assertOpened("guoding/qid.html");
    }

    @Test
    public void circleCommentInputSendsTheComment() {
        login();
        open();
        waitFor(() -> row(home_hot_2_rc, 0) != null);
        // Posting a discussion id on the discussion_id tag opens a comment AlertDialog for that
        // discussion.
        RxBus.getInstance().post("4", "discussion_id");
        settle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty comment is refused with a toast and the dialog stays open, so the same dialog
        // is used again below.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.getCurrentFocus()).setText("圈里见");
        // The text was typed into the dialog's focused input, so this second send goes through.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> feed(0, gz_huifu_tv).contains("林小雨： 圈里见"));
        // After a successful send, the dialog is dismissed.
        assertFalse(d.isShowing());
    }
}
