/*
 * Extends DataStore with a user ID kept in SpUtils under the key USER_ID. The ID is held in a
 * field and reloaded from storage whenever that field is empty.
 */
package com.meltanor.commonutils.helper.cache;

import android.content.Context;
import android.text.TextUtils;

import com.meltanor.commonutils.helper.SpUtils;

/**
 * <p>Description:登陆用户数据存储</p>
 */
public class UserStore<T> extends DataStore<T> {

    // 用户数据
    private String userId;
    private String USER_ID = "USER_ID";

    public boolean isLogin() {
        // always throws NullPointerException
        throw null;
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        // An empty stored ID is not cached, so each call reads storage again until setUserId
        // stores a non-empty value.
        if (TextUtils.isEmpty(userId)) {
            userId = (String) SpUtils.get(getContext(), USER_ID, "");
        }
        return userId;
    }

    /**
     * 获取用户信息
     *
     * @return 可能为空
     */
    public T getUserInfo() {
        getUserId();
        return getData();
    }

    /**
     * 清除用户数据清除缓存，退出登陆
     */
    public void loginOut() {
        // 注销
        setData(null);
        // Logging out removes the stored user data and stores an empty ID rather than removing the
        // key.
        setUserId("");
    }


    /**
     * 设置用户ID
     */
    public void setUserId(String userIdParam) {
        SpUtils.put(getContext(), USER_ID, userIdParam);
        userId = userIdParam;
    }

    public UserStore(Context context, String sp_tag) {
        super(context, sp_tag);
    }


    @Override
    public T getData() {
        getUserId();
        return super.getData();
    }


}
