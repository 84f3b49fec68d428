/*
 * Robolectric tests of the news feed fragment hosted in HomeActivity, and of GroupFollowAdapter
 * used on its own. The lists are laid out by hand with lay(), because
 * findViewHolderForAdapterPosition only returns holders for rows that have been laid out. row()
 * lays the list out again before every lookup, so its views reflect the latest adapter data.
 * opened() clicks a view and pops the URL of the intent it started, so each call needs exactly one
 * activity started by that click.
 */
package com.norrorio.guoding.ui.community;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity;
import com.meltanor.rxbus.RxBus;
import com.norrorio.guoding.AppTest;
import com.norrorio.guoding.R;
import com.norrorio.guoding.adapter.GroupFollowAdapter;
import com.norrorio.guoding.adapter.IndexNewsAdapter;
import com.norrorio.guoding.bean.GZGroupData;
import com.norrorio.guoding.bean.NewsBean;
import com.norrorio.guoding.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTest {

    /**
     * Measures at 1080 by 20000 pixels so that every row, footer included, is laid out and bound
     * at once. Binding the last row is what makes the fragment ask for the next page.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static View row(RecyclerView list, int position) {
        lay(list);
        // A position outside the laid-out range has no holder, so this line throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String opened(Activity host, View clicked) {
        clicked.performClick();
        // A click that starts nothing makes getNextStartedActivity return null, and this line
        // throws.
        return shadowOf(host).getNextStartedActivity().getStringExtra(AbWebViewActivity.URL_KEY);
    }

    @Test
    public void newsPagesRowsChannelAndLikes() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NewsFragment news = new NewsFragment();
        home.showContentFragment$guoding(news);
        settle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the storage permission
        // The loop above drained the intents queued during start, so opened() later sees only the
        // intents its clicks start.
        IndexNewsAdapter adapter = news.getNewsAdapter$guoding();
        RecyclerView list = news.requireView().findViewById(R.id.frag_list_recycler);
        waitFor(() -> adapter.getData().size() == 5);
        lay(list); // the last row asks for the next page
        // The first page gives 5 items. Laying out binds the last row, which loads a second page
        // of 2, so 5 + 2 = 7 items, and the footer makes 8 rows.
        waitFor(() -> adapter.getData().size() == 7);
        assertEquals(8, adapter.getItemCount()); // and the all-loaded footer

        // question, user, article, experience, resource: newest first
        assertEquals("跨考难吗？", text(row(list, 0), R.id.new_title_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.new_content_img).getVisibility());
        assertTrue(opened(home, row(list, 0)).endsWith("guoding/ask.html?id=7"));
        assertEquals("关注了考研帮帮", text(row(list, 1), R.id.new_detail));
        assertEquals("国家线公布", text(row(list, 2), R.id.new_content));
        assertTrue(opened(home, row(list, 2)).endsWith("guoding/zixu.html?id=5"));
        assertTrue(opened(home, row(list, 3).findViewById(R.id.new_content)).endsWith("guoding/subject_detail.html?id=1"));
        assertTrue(opened(home, row(list, 3).findViewById(R.id.new_name)).endsWith("guoding/other.html?id=2"));
        assertTrue(opened(home, row(list, 3).findViewById(R.id.new_headview)).endsWith("guoding/other.html?id=2"));
        assertEquals("教案模板.doc", text(row(list, 4), R.id.new_name_1));
        assertTrue(opened(home, row(list, 4)).endsWith("guoding/myzydetail.html?id=3"));
        // rows are recycled: the article and the experience row swap views; each opens only its own
        RecyclerView.ViewHolder article = list.findViewHolderForAdapterPosition(2);
        RecyclerView.ViewHolder experience = list.findViewHolderForAdapterPosition(3);
        // Rebinds each holder to the other's position, as recycling would. The checks below then
        // prove that a holder reused for an article drops the listeners it had as an experience
        // row.
        list.getAdapter().bindViewHolder(experience, 2);
        list.getAdapter().bindViewHolder(article, 3);
        for (int id : new int[]{R.id.new_content, R.id.new_name, R.id.new_headview}) {
            // performClick returns false when the view has no click listener, so the inner views
            // no longer open the experience's pages.
            assertFalse(experience.itemView.findViewById(id).performClick());
        }
        assertTrue(opened(home, experience.itemView).endsWith("guoding/zixu.html?id=5"));
        // Bound as an experience row, the whole row opens nothing; only its inner views do, as the
        // clicks at position 3 showed.
        assertFalse(article.itemView.performClick());

        // The adapter changes this same bean, which is why the waits below can watch it. Clicking
        // the count text raises the likes to 2, and clicking the icon takes them back to 1.
        NewsBean first = adapter.getData(0);
        row(list, 0).findViewById(R.id.dianzan_tv).performClick();
        waitFor(() -> first.getDz_ll() == 2);
        assertEquals("2", text(row(list, 0), R.id.dianzan_tv));
        row(list, 0).findViewById(R.id.dianzan_iv).performClick();
        waitFor(() -> first.getDz_ll() == 1);

        // No swipe gesture reaches the SwipeRefreshLayout in a test, so its private mListener is
        // read by reflection and called. This depends on the support library's field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(news.requireView().findViewById(R.id.frag_list_sr))).onRefresh();
        // A refresh replaces the list with the first page (5 items) instead of adding to the 7,
        // and the next layout loads page two again.
        waitFor(() -> adapter.getData().size() == 5);
        lay(list);
        waitFor(() -> adapter.getData().size() == 7);
        // A post on the dz_id tag switches the channel: the list becomes that channel's first page
        // of 3 items, and the fragment keeps the id.
        RxBus.getInstance().post("2", "dz_id"); // the new channel's first page
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("2", news.getChannelId$guoding());
    }

    @Test
    public void followButtonFollowsAndTakesBackAndEmptyListSaysSo() {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        GroupFollowAdapter adapter = new GroupFollowAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        // Gson's fromJson reads leniently, which is why the unquoted keys and single-quoted text
        // are accepted.
        GZGroupData media = new Gson().fromJson("{xmt_id:3,xmt_name:'职场证书',fans_num:1,fans_wz:2}", GZGroupData.class);
        adapter.setData(Collections.singletonList(media));
        assertEquals("职场证书", text(row(list, 0), R.id.groun_quan_name));
        // The detail line is built from fans_num (1) and fans_wz (2).
        assertEquals("1人关注，2个内容", text(row(list, 0), R.id.groun_quan_detail_1));
        row(list, 0).findViewById(R.id.groun_quan_btn).performClick();
        waitFor(() -> media.getIs_gz() == 1);
        assertEquals("已关注", text(row(list, 0), R.id.groun_quan_btn));
        // Following sets is_gz to 1, labels the button as followed and marks it selected. A second
        // click sets is_gz back to 0.
        assertTrue(row(list, 0).findViewById(R.id.groun_quan_btn).isSelected());
        row(list, 0).findViewById(R.id.groun_quan_btn).performClick();
        waitFor(() -> media.getIs_gz() == 0);
        assertEquals("关注", text(row(list, 0), R.id.groun_quan_btn));

        adapter.setData(Arrays.asList());
        // An empty list still shows one row at position 0: the placeholder with its text, and with
        // the image hidden.
        assertEquals("您还没有关注社区哦", text(row(list, 0), R.id.default_txt));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.default_img).getVisibility());
    }
}
