/*
 * Vertical list screen built on the fragment_list layout. initViews styles the pull-to-refresh
 * container and sets up the RecyclerView with a layout manager, an optional divider and the
 * subclass adapter. bindData then connects the subclass refresh and load-more listeners, or turns
 * those features off when they are null. Because the base onCreate runs initViews before bindData,
 * both fields are set by the time bindData uses them.
 */
package com.meltanor.quickframe.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.meltanor.quickframe.R;
import com.meltanor.quickframe.adapter.BaseListAdapter;
import com.meltanor.quickframe.ui.activity.impl.NormalBaseActivity;
import com.meltanor.quickframe.view.DividerItemDecoration;

import xyz.zpayh.adapter.OnLoadMoreListener;

/**
 * @Description 基本的RecycleView列表（竖直列表）
 */

public abstract class AbRecycleListActivity extends NormalBaseActivity {

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private BaseListAdapter adapter;

    @Override
    public void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.frag_list_sr);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The progress circle ends 24dp below the top; at a density of 2.0 that is 48 pixels, cast
        // down to int.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));

        recyclerView = (RecyclerView) findViewById(R.id.frag_list_recycler);
        recyclerView.setLayoutManager(createLayoutManager());
        // createItemDecoration is called twice here, so an override must be cheap and return
        // consistently; returning null leaves the list without dividers.
        if (createItemDecoration() != null) {
            recyclerView.addItemDecoration(createItemDecoration());
        }
        // The adapter is kept in a field because bindData configures load-more on it later.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    public abstract BaseListAdapter createAdapter();

    public abstract SwipeRefreshLayout.OnRefreshListener createRefreshListener();

    /**
     * Default divider built by DividerItemDecoration's builder with a start margin of 12; override
     * it to change the divider or return null to drop it.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration.DividerBuilder dividerBuilder =
                new DividerItemDecoration.DividerBuilder(this);
        dividerBuilder.setMarginStart(12);
        return dividerBuilder.build();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    public abstract OnLoadMoreListener createLoadMoreListener();

    @Override
    public void bindData() {
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = createRefreshListener();
        // Without a refresh listener the layout is disabled, so pulling does nothing.
        if (onRefreshListener != null) {
            refreshLayout.setOnRefreshListener(onRefreshListener);
        } else {
            refreshLayout.setEnabled(false);
        }

        OnLoadMoreListener loadMoreListener = createLoadMoreListener();
        // Auto load-more is switched on only together with a listener; otherwise the listener is
        // cleared as well.
        if (loadMoreListener != null) {
            adapter.openAutoLoadMore(true);
            adapter.setOnLoadMoreListener(loadMoreListener);
        } else {
            adapter.openAutoLoadMore(false);
            adapter.setOnLoadMoreListener(null);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean hasScrollView() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
