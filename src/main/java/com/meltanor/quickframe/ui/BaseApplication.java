/*
 * Application base that installs MultiDex before startup. Only in the process named after the
 * package does it publish itself as the singleton, set up logging and run the initMainProcess
 * hook. It also shows toasts through one reused toast.
 */
package com.meltanor.quickframe.ui;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.meltanor.commonutils.helper.AppUtils;
import com.meltanor.commonutils.helper.log.LogUtils;
import com.mic.etoast2.Toast;

/**
 * Description: Application基类
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    protected Toast toast;

    public static BaseApplication getInstance() {
        return instance;
    }

    //解决拆包问题
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes in secondary dex files can be loaded once app
        // code starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String curProcessName = AppUtils.getCurProcessName(this);
        // In any other process instance stays null, so getInstance and showToast are only usable
        // in the main process.
        if (curProcessName.equals(getPackageName())) { // 主进程初始化
            instance = this;
            LogUtils.init(false, getPackageName());
            initMainProcess();
            LogUtils.verbose("程序创建:curProcessName:" + curProcessName);
        }
        LogUtils.verbose("主程序初始化");
    }

    protected void initMainProcess() {

    }

    public void showToast(String text) {
        // The toast is built once on first use and reused afterwards; later calls only swap its
        // text before showing it.
        if (toast == null) {
            toast = Toast.makeText(instance, text, 2000);
        }
        toast.setText(text);
        toast.show();
    }

}
