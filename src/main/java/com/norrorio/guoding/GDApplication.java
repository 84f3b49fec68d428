/*
 * Sets up the main process in a fixed order inside initMainProcess: SDK, data cache, HTTP client,
 * user state, activity tracking, bus subscriptions, then night mode. The app-wide subscriptions
 * send toast events to AppMessageSubscriber and token-failure events to LogoutSubscriber.
 */
package com.norrorio.guoding;

import android.support.v7.app.AppCompatDelegate;

import com.norrorio.guoding.api.ApiService;
import com.norrorio.guoding.api.RequestInterceptor;
import com.norrorio.guoding.bean.UserHelper;
import com.meltanor.commonutils.helper.SpUtils;
import com.meltanor.commonutils.helper.log.LogUtils;
import com.meltanor.quickframe.util.DataCache;
import com.meltanor.quickframe.ui.BaseApplication;
import com.meltanor.retrofithttp.api.Constants;
import com.meltanor.retrofithttp.api.RetrofitClient;
import com.meltanor.rxbus.RxBus;
import com.mob.MobSDK;

/**
 * application class
 */

public class GDApplication extends BaseApplication {

    /**
     * The cast succeeds only when the shared instance kept by BaseApplication is a GDApplication.
     */
    public static GDApplication getInstance() {
        return (GDApplication) instance;
    }

    /**
     * 注册Rxbus订阅
     */
    private void registerEvents() {
        // Both subscriptions are keyed by the application itself, so they are not tied to any
        // activity's destruction.
        RxBus.getInstance().subscribe(this, Constants.showToastFlag,
                new AppMessageSubscriber(this));
        RxBus.getInstance().subscribe(this, Constants.tokenFailFlag,
                new LogoutSubscriber(this));
    }


    /**
     * 夜间模式
     */
    private void applyNightMode() {
        // The cast assumes the stored value is a Boolean; with no stored value the default false
        // selects day mode.
        Boolean isNight = (Boolean) SpUtils.get(this, "isNight", false);
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

    }

    @Override
    protected void initMainProcess() {
        //init MobSDK
        MobSDK.init(this);

        //init DataCache
        DataCache.getInstance().init(this);

        //config RetrofitHttp
        Constants.successCode = 200;
        Constants.tokenFailCode = 100;
        LogUtils.configure(false, "guoding", 6);
        RetrofitClient.getInstance().addInterceptor(new RequestInterceptor());
        // The base address comes from the guoding.api system property, falling back to the default
        // given here; the interceptor is added just before init.
        RetrofitClient.getInstance().init(this, System.getProperty("guoding.api", "http://api.example/"), ApiService.class);

        //init UserHelper
        UserHelper.init(this);

        //register callbacks
        registerActivityCallbacks();
        registerEvents();

        applyNightMode();


    }

    /**
     * 监听程序activity
     */
    protected void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

}
