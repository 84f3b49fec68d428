/*
 * Contract for list pages: supplies the list adapter plus optional pull-to-refresh and load-more
 * listeners, where null disables that feature.
 */
package com.meltanor.quickframe.page;

import android.support.v4.widget.SwipeRefreshLayout;

import com.meltanor.quickframe.adapter.BaseListAdapter;

import xyz.zpayh.adapter.OnLoadMoreListener;

public interface ListPage<T> extends PageDelegate{
    BaseListAdapter<T> createAdapter();
    SwipeRefreshLayout.OnRefreshListener getRefreshListener();
    OnLoadMoreListener createLoadMoreView();
}
