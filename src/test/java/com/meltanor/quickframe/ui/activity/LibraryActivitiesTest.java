/*
 * Exercises three library activities under Robolectric. For AbRecycleListActivity it checks the
 * divider, load-more and pull-to-refresh. For BaseTabActivity it checks that the tab row switches
 * two fragments sharing one container below a toolbar. For FileReadActivity it checks that the
 * file named in the intent extra is opened. Small subclasses supply only the adapter, listeners,
 * fragments and tabs, and they count callbacks in fields the tests read.
 */
package com.meltanor.quickframe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.meltanor.quickframe.R;
import com.meltanor.quickframe.adapter.BaseListAdapter;
import com.meltanor.quickframe.view.DividerItemDecoration;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.OnLoadMoreListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivitiesTest {
    /**
     * Counts refresh and load-more callbacks in fields, so the test can read them after driving
     * the views.
     */
    public static class ListScreen extends AbRecycleListActivity {
        int refreshes, loads;

        public BaseListAdapter createAdapter() {
            return new BaseListAdapter<String>() {
                public int getLayoutRes(int index) { return android.R.layout.simple_list_item_1; }

                public void convert(BaseViewHolder holder, String data, int index) {}

                public void bind(BaseViewHolder holder, int layoutRes) {}
            };
        }

        public SwipeRefreshLayout.OnRefreshListener createRefreshListener() { return () -> refreshes++; }

        public OnLoadMoreListener createLoadMoreListener() { return () -> loads++; }
    }

    public static class Tabs extends BaseTabActivity {
        /**
         * Kept in a field so the test can check the very fragment objects the activity added.
         */
        final ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));

        protected ArrayList<Fragment> createFragments() { return fragments; }

        protected ArrayList<CustomTabEntity> createTabEntities() {
            CustomTabEntity tab = new CustomTabEntity() {
                public String getTabTitle() { return "tab"; }

                public int getTabSelectedIcon() { return 0; }

                public int getTabUnselectedIcon() { return 0; }
            };
            // The same entry is used twice: two tabs with the same title and zero icon resources,
            // one for each fragment.
            return new ArrayList<>(Arrays.asList(tab, tab));
        }

        public boolean hasToolbar() { return true; }

        public void bindData() {}

        public void initData() {}

        public void onClick(View v) {}
    }

    /**
     * Builds a touch event at x = 100 and the given y, using the current uptime as both the down
     * time and the event time, and dispatches it directly to the view.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the spinner calls back once its animation is drawn
    public void recycleListPullsToRefreshDividesAndLoadsMore() {
        // Both switches make views animate and draw as they would on a device, which the pull
        // gesture below needs in order to finish.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.frag_list_recycler);
        // The divider is expected as the first decoration, added by the activity during setup.
        assertTrue(list.getItemDecorationAt(0) instanceof DividerItemDecoration);
        ((BaseListAdapter<String>) list.getAdapter()).setData(Arrays.asList("a", "b"));
        // Two rows leave the end of the list in view, so load-more fires once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.loads);

        View refresh = screen.findViewById(R.id.frag_list_sr);
        // A down at y 10, a short move to 60 that starts the drag, a long move to 600 that pulls
        // far enough to refresh, then an up at 600; the one-second idle lets the spinner run and
        // call back.
        touch(refresh, MotionEvent.ACTION_DOWN, 10);
        touch(refresh, MotionEvent.ACTION_MOVE, 60);
        touch(refresh, MotionEvent.ACTION_MOVE, 600);
        touch(refresh, MotionEvent.ACTION_UP, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, screen.refreshes);
    }

    @Test
    public void tabRowSwitchesFragmentsInContainer() {
        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        // second.getId() being the container id shows that both fragments were added into
        // fl_home_content and are switched by hiding; the second one starts hidden.
        Fragment first = tabs.fragments.get(0), second = tabs.fragments.get(1);
        assertEquals(R.id.fl_home_content, second.getId());
        assertTrue(second.isHidden());
        // The tab layout's parent is the content area; its height must equal its own parent's
        // height minus the toolbar's, so the toolbar sits above the content and not over it.
        View content = (View) tabs.tabLayout.getParent(), toolbar = tabs.getToolbarHelper().getToolbar();
        assertEquals(((View) content.getParent()).getHeight() - toolbar.getHeight(), content.getHeight());
        assertTrue(content.getHeight() > toolbar.getHeight());
        // Clicking the second tab's view and then idling lets the fragment transaction run, which
        // swaps which fragment is hidden.
        tabs.tabLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
    }

    @Test
    public void fileReaderOpensIntentFileUnderAppNamedToolbar() throws Exception {
        // The file is written into the app's cache dir and its path is passed under URL_KEY; the
        // reader is expected to show the file's text in the first child of its reader view.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("会议纪要");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileReadActivity.class)
                .putExtra(FileReadActivity.URL_KEY, file.getPath());
        FileReadActivity reader = Robolectric.buildActivity(FileReadActivity.class, intent).setup().get();
        // The toolbar is expected to carry the application's name, not the file's name.
        assertEquals("Guoding", reader.getSupportActionBar().getTitle());
        ViewGroup content = (ViewGroup) reader.getToolbarHelper().getToolbar().getParent();
        // The reader view is the second child of the toolbar's parent, placed after the toolbar.
        TbsReaderView view = (TbsReaderView) content.getChildAt(1);
        assertEquals("会议纪要", ((TextView) view.getChildAt(0)).getText().toString());
    }
}
