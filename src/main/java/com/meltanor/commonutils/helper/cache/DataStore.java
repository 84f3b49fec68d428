/*
 * Keeps one object of type T as JSON in SpUtils under the tag given at construction. It loads the
 * object into a field on first read and rewrites the stored JSON on each write.
 */
package com.meltanor.commonutils.helper.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meltanor.commonutils.helper.JsonUtils;
import com.meltanor.commonutils.helper.SpUtils;

/**
 * @description 实现了小数据量持久化缓存
 */
public class DataStore<T> {

    private Context mContext;
    private String SP_TAG;

    private T data;

    public Context getContext() {
        return mContext;
    }

    public DataStore(Context context, String sp_tag) {
        SP_TAG = sp_tag;
        mContext = context;
    }

    public T getData() {
        // Only an empty stored string skips parsing; the target type comes from
        // JsonUtils.getSuperTypeArgument applied to the runtime class.
        if (data == null) {
            String jsonData = (String) SpUtils.get(mContext, SP_TAG, "");
            if (!TextUtils.isEmpty(jsonData)) {
                data = JsonUtils.fromJsonType(jsonData, JsonUtils.getSuperTypeArgument(getClass()));
            }
        }
        return data;
    }

    /**
     * 保存数据
     */
    public void saveData() {
        // Rewrites the JSON from the held object, so edits made to the instance returned by
        // getData are persisted; with nothing held, storage is left untouched.
        if (data == null) return;
        SpUtils.put(mContext, SP_TAG, new Gson().toJson(data));
    }

    public void setData(T data) {
        if (data == null) {
            this.data = null;
            SpUtils.remove(mContext, SP_TAG);
        } else {
            this.data = data;
            // 保存
            SpUtils.put(mContext, SP_TAG, new Gson().toJson(this.data));
        }
    }
}
