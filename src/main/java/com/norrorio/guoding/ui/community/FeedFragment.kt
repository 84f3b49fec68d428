/*
 * Loads one page of home content for the current type and passes the reply to HomeDataCallback.
 * That callback fills the adapter through the presenter, which ContentBehaviour builds around this
 * fragment's adapter. Loading restarts at page one from setListeners, reloadType, swipe refresh or
 * a "refreshData" bus event. The page and type fields are the state those paths share and the
 * callback reads.
 */
package com.norrorio.guoding.ui.community

import android.annotation.SuppressLint
import android.view.View
import com.norrorio.guoding.adapter.HomeContentAdapter
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.HomeContentData
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.quickframe.page.base.BaseListPage
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus

@SuppressLint("ValidFragment")
class FeedFragment : BaseFragment<BaseListPage<HomeContentData.ContentBean>> {
    override fun getLayoutRes(): Int {
        return -1
    }

    override fun bindViews() {
        adapter.contentType = type
        RxBus.getInstance().subscribe(this, "refreshData", FeedRefreshSubscriber(this))
    }

    override fun onClick(v: View?) {
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The bus keeps one callback per subscriber and tag, so on every resume this replaces the
        // bindViews subscription: refreshData then reloads through ReloadSubscriber.
        RxBus.getInstance().subscribe(this, "refreshData", ReloadSubscriber(this))
    }

    override fun setListeners() {
        page = 1
        loadFeed()
    }

    fun loadFeed() {
        val map = LinkedHashMap<String, String>()
        type?.let {
            // Type "1" needs a logged-in user; otherwise an empty, finished list is shown.
            if (type == "1") {
                if (!UserHelper.getInstance().isLogin) {
                    if (presenter != null) {
                        presenter.dismissDialog()
                        presenter.adapter.setData(emptyList())
                        presenter?.refresh(true)
                        return
                    }
                }
            }
            // Inside let, type is non-null, so the assertion holds. A null type sends no "type"
            // key at all.
            map["type"] = type!!
        }

        map["page"] = "$page"
        val subscription = ApiProvider.getApiService().getHomeIndex(map)
        // The reply goes to HomeDataCallback, which reads page to choose between replacing and
        // appending.
        RxUtils.subscribeSilently(subscription, HomeDataCallback(this), this)
    }

    override fun createPresenter(): BaseListPage<HomeContentData.ContentBean> {
        return ContentBehaviour(this)
    }

    /**
     * Every path that starts over sets this to 1 before calling loadFeed, so the callback replaces
     * the list rather than appending to it.
     */
    var page: Int? = 1

    /**
     * Starts as "2", matching the adapter below and the tab HomeFragment selects first.
     */
    private var type: String? = "2"

    /**
     * Created with the fragment and returned by ContentBehaviour.createAdapter, so the presenter's
     * adapter is this same instance.
     */
    val adapter = HomeContentAdapter("2")

    constructor()

    /**
     * The adapter, type and page are all updated before loadFeed, so the request and the rendering
     * use the new type from page one.
     */
    fun reloadType(newType: String?) {
        page = 1
        adapter.contentType = newType
        type = newType
        loadFeed()
    }
}
