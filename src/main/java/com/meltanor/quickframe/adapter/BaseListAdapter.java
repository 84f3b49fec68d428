package com.meltanor.quickframe.adapter;

import android.support.annotation.Nullable;

import com.meltanor.quickframe.R;

import java.util.List;

import xyz.zpayh.adapter.n;
import xyz.zpayh.adapter.t;

/**
 * emptyLayoutHelper is static, so every adapter instance shares one helper.
 */
public abstract class BaseListAdapter<T> extends n<T> {
    private static t emptyLayoutHelper = new t();

    public BaseListAdapter() {
        super();
        d(R.layout.layout_list_empty);
    }

    @Override
    public void a(List<? extends T> data) {
        // d runs with the helper's value before the superclass handles the new data, on every
        // call.
        d(emptyLayoutHelper.b());
        super.a(data);
    }

    @Override
    public void b(@Nullable List<? extends T> newData) {
        d(emptyLayoutHelper.b());
        super.b(newData);
    }

    @Override
    public void b() {
        super.b();
    }
}
