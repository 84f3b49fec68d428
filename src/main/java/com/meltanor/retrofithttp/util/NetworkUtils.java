/*
 * Reports whether the device currently has a usable network connection, based on the active
 * network from ConnectivityManager.
 */
package com.meltanor.retrofithttp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态 获取工具类
 * */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = getConnectivityManager(context);
        // With no connectivity service, the device is treated as offline.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // The active network must be both available and connected. A null result, meaning no
        // active network, counts as offline.
        if (info != null && info.isAvailable() && info.isConnected()) {
            return true;
        }

        return false;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
