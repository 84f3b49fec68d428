package com.meltanor.quickframe.adapter;

import android.support.annotation.Nullable;

import com.meltanor.quickframe.R;

import java.util.List;

import xyz.zpayh.adapter.BaseAdapter;

public abstract class BaseListAdapter<T> extends BaseAdapter<T> {

    public BaseListAdapter() {
        super();
        setEmptyLayout(R.layout.layout_list_empty);
    }

    @Override
    public void addData(List<? extends T> data) {
        // The empty layout is set back to layout_list_empty before the superclass handles the new
        // data, on every call.
        setEmptyLayout(R.layout.layout_list_empty);
        super.addData(data);
    }

    @Override
    public void setData(@Nullable List<? extends T> newData) {
        setEmptyLayout(R.layout.layout_list_empty);
        super.setData(newData);
    }
}
