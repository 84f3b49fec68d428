/*
 * Keeps one shared UserHelper, a UserStore of UserBean created by init. The login token is stored
 * in DataCache under the key token and copied into the stored UserBean. Login status depends only
 * on that cached token.
 */
package com.norrorio.guoding.bean;

import android.content.Context;
import android.text.TextUtils;

import com.meltanor.commonutils.helper.cache.UserStore;
import com.meltanor.quickframe.util.DataCache;

public class UserHelper extends UserStore<UserBean> {
    private static UserHelper userHelper ;

    public UserHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * 初始化
     */
    public static UserHelper init(Context context){

        // Only the first call builds the instance; later calls return it and ignore their context.
        // getInstance returns null until init has run.
        if(userHelper==null){

            userHelper =new UserHelper(context, "userHelper");
        }
        return userHelper;
    }

    public static UserHelper getInstance(){
        return userHelper;
    }

    /**
     * 获取保存数据的token
     */
    public String getToken() {
        String token = DataCache.getInstance().getString("token");
        // Back-fills the stored UserBean only when its token is null, so a different token already
        // there is kept.
        if (getData() != null && getData().getToken() == null){
            getData().setToken(token);
        }
        return token;
    }

    /**
     * 设置token
     */
    public void setToken(String token){
        DataCache.getInstance().put("token",token);
        if (getData() != null){
            getData().setToken(token);
        }
        saveData();
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 退出登陆
     */
    @Override
    public void loginOut() {
        super.loginOut();
        DataCache.getInstance().remove("token");
    }
}
