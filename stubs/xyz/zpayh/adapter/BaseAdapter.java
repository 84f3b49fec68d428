// Stand-in for xyz.zpayh.adapter.BaseAdapter (zpayh BaseAdapter library, not served by a registry): a RecyclerView
// adapter over a data list with one item layout per position, an empty layout, auto load-more with an
// "all loaded" footer, and item clicks.
package xyz.zpayh.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_LOADED = -2;

    protected final List<T> mData = new ArrayList<>();
    private int emptyLayout;
    private boolean autoLoadMore;
    private boolean loading;
    private boolean completed;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;

    @LayoutRes
    public abstract int getLayoutRes(int index);

    public abstract void convert(BaseViewHolder holder, T data, int index);

    public abstract void bind(BaseViewHolder holder, @LayoutRes int layoutRes);

    protected void bindEmpty(BaseViewHolder holder) {
    }

    /** Starts the list again: clears it and hands the new list to addData, so a subclass's addData sees every list. */
    public void setData(@Nullable List<? extends T> data) {
        mData.clear();
        completed = false;
        addData(data);
    }

    public void addData(List<? extends T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getData(int index) {
        return mData.get(index);
    }

    public void setEmptyLayout(@LayoutRes int emptyLayout) {
        this.emptyLayout = emptyLayout;
        notifyDataSetChanged();
    }

    public void openAutoLoadMore(boolean open) {
        autoLoadMore = open;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** No more pages: load-more stops and an "all loaded" footer follows the items. */
    public void loadCompleted() {
        loading = false;
        completed = true;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && emptyLayout != 0;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) return 1;
        return mData.size() + (completed && !mData.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return emptyLayout;
        return position < mData.size() ? getLayoutRes(position) : TYPE_LOADED;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADED) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setText("没有更多了");
            return new BaseViewHolder(footer);
        }
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        if (showEmpty()) {
            bindEmpty(holder);
            return holder;
        }
        bind(holder, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (showEmpty() || position >= mData.size()) return;
        convert(holder, mData.get(position), position);
        if (position == mData.size() - 1 && autoLoadMore && !loading && !completed && loadMoreListener != null) {
            loading = true;
            final OnLoadMoreListener listener = loadMoreListener;
            // posted: the listener may change the data, which RecyclerView forbids during a layout pass
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
    }
}
