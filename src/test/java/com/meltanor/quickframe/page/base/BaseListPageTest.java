/*
 * Runs a BaseListPage inside a bare activity and checks its list behaviour. The page shows an
 * empty layout at start. Each data change that leaves the end of the list in view fires load-more
 * once. refresh(true) stops further loads and shows a footer instead. The static loads counter is
 * shared by the page's listener and the test, so it is reset before counting starts.
 */
package com.meltanor.quickframe.page.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.adapter.BaseListAdapter;
import com.meltanor.quickframe.ui.activity.AbBehaviourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.OnLoadMoreListener;

@RunWith(RobolectricTestRunner.class)
public class BaseListPageTest {
    /**
     * It is static because the listener is created inside the page, which the activity builds
     * rather than the test.
     */
    static int loads;

    public static class Page extends BaseListPage<String> {
        @Override
        public BaseListAdapter<String> createAdapter() {
            return new BaseListAdapter<String>() {
                @Override
                public int getLayoutRes(int index) {
                    return android.R.layout.simple_list_item_1;
                }

                @Override
                public void convert(BaseViewHolder holder, String data, int index) {
                    holder.setText(android.R.id.text1, data);
                }

                @Override
                public void bind(BaseViewHolder holder, int layoutRes) {
                }
            };
        }

        /**
         * With null, the page has no refresh listener; this test never pulls the list.
         */
        @Override
        public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
            return null;
        }

        @Override
        public OnLoadMoreListener createLoadMoreView() {
            return () -> loads++;
        }
    }

    public static class ListActivity extends AbBehaviourActivity<Page> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that views inflated during creation
            // resolve the library's style attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Page createPresenter() {
            return new Page();
        }

        public int getLayoutRes() {
            return 0;
        }

        public void bindViews() {
        }

        public void setListeners() {
        }

        public void loadData() {
        }
    }

    @Test
    public void showsEmptyLayoutThenLoadsMoreUntilCompleted() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Idling runs the posted work so that the empty layout is in place before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.default_txt));

        loads = 0;
        Page page = activity.getPresenter();
        // Two rows fit on screen, so the end of the list is in view and load-more fires once;
        // adding one more row fires it a second time.
        page.getAdapter().setData(Arrays.asList("a", "b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads);
        page.getAdapter().addData(Arrays.asList("c"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loads);

        // After refresh(true) the counter stays at 2 even though the end of the list is still in
        // view.
        page.refresh(true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.frag_list_recycler);
        assertEquals(4, list.getChildCount()); // three items and the "all loaded" footer
        assertEquals(2, loads);
    }
}
