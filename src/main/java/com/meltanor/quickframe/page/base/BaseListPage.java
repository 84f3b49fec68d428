/*
 * Specializes the page delegate for a pull-to-refresh list, and always uses the fragment_list
 * layout, whatever layout the callback returns, for both activity and fragment hosts. initPage
 * finds the SwipeRefreshLayout and RecyclerView and styles the spinner. It then installs the
 * layout manager, divider and adapter from overridable factory methods, and turns on refresh or
 * load-more only when the subclass returns a listener. Only after that does it run the base setup,
 * so the callback's bindViews and loadData can already use getAdapter. Dismissing the dialog or
 * calling refresh also stops the refresh spinner.
 */
package com.meltanor.quickframe.page.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltanor.iosdialog.ProgressDialog;
import com.meltanor.quickframe.R;
import com.meltanor.quickframe.adapter.BaseListAdapter;
import com.meltanor.quickframe.page.ListPage;
import com.meltanor.quickframe.view.DividerItemDecoration;
import com.meltanor.quickframe.view.ToolbarView.ToolbarManager;

import xyz.zpayh.adapter.OnLoadMoreListener;

public abstract class BaseListPage<T> extends BasePageDelegate implements ListPage<T> {
    private BaseListAdapter<T> adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Ignores layoutRes and always sets fragment_list as the activity's content; the toolbar is
     * looked up in the activity's window.
     */
    @Override
    protected void setContentView(int layoutRes) {
        activity.setContentView(R.layout.fragment_list);
        toolbar = new ToolbarManager(activity);
    }

    /**
     * Also clears the pull-to-refresh spinner, so ending a load stops both indicators;
     * refreshLayout is only set by initPage, so calling this earlier throws NullPointerException.
     */
    @Override
    public ProgressDialog dismissDialog() {
        refreshLayout.setRefreshing(false);
        return super.dismissDialog();
    }

    /**
     * Default divider with a 12f start margin; an override may return null, and initPage then adds
     * no decoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration.DividerBuilder builder = new DividerItemDecoration.DividerBuilder(activity);
        builder.setMarginStart(12f);
        return builder.build();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    public BaseListAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Like setContentView, this replaces the callback's layout with fragment_list, so contentView
     * becomes that layout and initPage searches it for the list views.
     */
    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        return super.inflateView(inflater, container, R.layout.fragment_list);
    }

    @Override
    public void initPage() {
        if (contentView == null) {
            // attached to an activity: the layout lives in the activity's window
            refreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.frag_list_sr);
            recyclerView = (RecyclerView) activity.findViewById(R.id.frag_list_recycler);
        } else {
            refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.frag_list_sr);
            recyclerView = (RecyclerView) contentView.findViewById(R.id.frag_list_recycler);
        }
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner travels from 0 to 24dp converted to pixels; on a display density of 3.0,
        // applyDimension gives 72px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, activity.getResources().getDisplayMetrics()));
        recyclerView.setLayoutManager(createLayoutManager());
        // createItemDecoration is called once for the null check and again for the decoration that
        // is added.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        // The adapter is stored before super.initPage runs, so the callback's hooks can reach it
        // through getAdapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        SwipeRefreshLayout.OnRefreshListener refreshListener = getRefreshListener();
        if (refreshListener != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        } else {
            // With no refresh listener the pull gesture is disabled, so the spinner can't be
            // started by the user.
            refreshLayout.setEnabled(false);
        }
        OnLoadMoreListener loadMoreView = createLoadMoreView();
        // Auto load-more is only opened when a listener exists; otherwise it is closed and any
        // previous listener is cleared.
        if (loadMoreView != null) {
            adapter.openAutoLoadMore(true);
            adapter.setOnLoadMoreListener(loadMoreView);
        } else {
            adapter.openAutoLoadMore(false);
            adapter.setOnLoadMoreListener(null);
        }
        // Base setup runs last: bindViews, setListeners and loadData see a fully wired list.
        super.initPage();
    }

    /**
     * Meant to end a refresh or load cycle; callers pass true once there is nothing more to fetch.
     */
    public void refresh(boolean allLoaded){
        // The spinner always stops; loadCompleted runs only when allLoaded is true.
        refreshLayout.setRefreshing(false);
        if (allLoaded) {
            adapter.loadCompleted();
        }
    }

}
