/*
 * Hosts the home screen: a three-tab bar over a single FeedFragment child, a search entry and a
 * tip area. Tab, search and tip listeners are attached in loadData. bindViews shows the feed and
 * loads type "2". Each time the screen becomes visible or unhidden, refreshData fetches user heads
 * and, for a logged-in user, reloads the feed from page one. switchFragment tracks the shown child
 * in currentFragment.
 */
package com.norrorio.guoding.ui.community

import android.support.v4.app.Fragment
import android.view.View
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment<BasePageDelegate>() {
    // This is the only child shown here; reloads and page resets all go through it.
    val feedFragment = FeedFragment()

    private var currentFragment: Fragment? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }


    // The tab order decides getTabAt indexes; index 1 is the middle tab selected in bindViews.
    private val tabTitles = arrayListOf("关注", "发现", "热榜")

    override fun bindViews() {
        for (tabTitle in tabTitles) {
            guoding_top_tab.addTab(guoding_top_tab.newTab().setText(tabTitle))
        }
        showFragment(feedFragment)
        // The middle tab is selected and its feed (type "2") is loaded first.
        guoding_top_tab.getTabAt(1)!!.select()
        feedFragment.reloadType("2")
    }

    override fun onClick(v: View?) {
    }

    override fun loadData() {
        // HomeTabSelectedListener, HomeSearchClickListener and SubjectClickListener receive this
        // fragment.
        guoding_top_tab.addOnTabSelectedListener(HomeTabSelectedListener(this))
        guoding_top_search.setOnClickListener(HomeSearchClickListener(this))
        home_tip_layout.setOnClickListener(SubjectClickListener(this))
    }

    override fun setListeners() {
        refreshData()
    }

    // Reloads user heads and, for a logged-in user, the feed from its first page.
    private fun refreshData() {
        loadUserHeads()
        loadContentIfLoggedIn(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // Both this and onHiddenChanged trigger refreshData, so any path that makes the screen visible
    // refreshes it.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            refreshData()
        }
    }

    private fun loadUserHeads() {
        val subscription = ApiProvider.getApiService().getGeneralIndex()
        RxUtils.subscribe(subscription, UserHeadsCallback(this), this)
    }

    // Nothing is loaded unless the user is logged in and load is true; refreshData always passes
    // true.
    private fun loadContentIfLoggedIn(load: Boolean) {
        val isLogin = UserHelper.getInstance().isLogin
        if (isLogin && load) {
            feedFragment.page = 1
            feedFragment.loadFeed()
        }
    }

    override fun createPresenter(): BasePageDelegate {
        return BasePageDelegate();
    }

    private fun showFragment(fragment: Fragment) {
        switchFragment(R.id.home_content, fragment)
    }

    // Does nothing when the target is already current. Otherwise it hides the visible current
    // child, adds the target on first use and shows it if it is hidden, all in one transaction.
    private fun switchFragment(containerViewId: Int, targetFragment: Fragment?) {
        val trx = childFragmentManager.beginTransaction()
        val sourceFragment = currentFragment
        if (sourceFragment == targetFragment) return

        if (sourceFragment != null && !sourceFragment.isHidden) {
            trx.hide(sourceFragment)
        }

        if (targetFragment != null) {
            if (!targetFragment.isAdded) {
                trx.add(containerViewId, targetFragment)
            }
            if (targetFragment.isHidden) {
                trx.show(targetFragment)
            }
        }
        // Allowing state loss lets the commit run after the state is saved instead of throwing. A
        // change made then may not survive a restore.
        trx.commitAllowingStateLoss()
        currentFragment = targetFragment
    }
}
