/*
 * Tab host screen on activity_tab_main. initViews gives the CommonTabLayout the subclass tab
 * entries and fragments, and the layout shows those fragments inside fl_home_content as tabs are
 * chosen.
 */
package com.meltanor.quickframe.ui.activity;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.meltanor.quickframe.R;
import com.meltanor.quickframe.ui.activity.impl.NormalBaseActivity;

import java.util.ArrayList;

public abstract class BaseTabActivity extends NormalBaseActivity {

    protected CommonTabLayout tabLayout;

    @Override
    public void initViews() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tablayout);
        // Tab entries and fragments are paired by their position in the two lists.
        tabLayout.setTabData(createTabEntities(), this, R.id.fl_home_content, createFragments());
    }

    protected abstract ArrayList<Fragment> createFragments();

    protected abstract ArrayList<CustomTabEntity> createTabEntities();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    protected boolean hasScrollView() {
        return false;
    }
}
