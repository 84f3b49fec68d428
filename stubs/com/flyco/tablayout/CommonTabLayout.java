// Stand-in for com.flyco.tablayout.CommonTabLayout (FlycoTabLayout, not served by a registry): a row of tabs that
// shows one of the given fragments in the container.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragments) {
        this.tabs = tabEntities;
        this.fragments = fragments;
        fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Tabs here are plain TextViews with the icon above the text; FlycoTabLayout's
            // indicator, underline and message dots are absent.
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabEntities.get(i).getTabTitle());
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click here only switches the tab, unlike FlycoTabLayout, which also
                    // reports it to an OnTabSelectListener.
                    setCurrentTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commit();
        for (int i = 0; i < getChildCount(); i++) {
            CustomTabEntity tab = tabs.get(i);
            TextView view = (TextView) getChildAt(i);
            view.setSelected(i == index);
            view.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == index ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon(), 0, 0);
        }
    }
}
