// Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout, not served by a registry).
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
