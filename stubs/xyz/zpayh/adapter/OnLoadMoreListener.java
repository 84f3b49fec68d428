// Stand-in for xyz.zpayh.adapter.OnLoadMoreListener (zpayh BaseAdapter library, not served by a registry).
package xyz.zpayh.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
