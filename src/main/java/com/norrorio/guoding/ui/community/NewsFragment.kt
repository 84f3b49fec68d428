/*
 * Fragment that fetches a paged news list for a channel and type. It registers two RxBus
 * subscribers in bindViews and removes them in onDestroyView. setListeners resets the page to 1
 * and loads only when the user is logged in. loadNews builds the request map from channelId,
 * newsType and page, and NewsDataCallback receives the result.
 */
package com.norrorio.guoding.ui.community

import android.annotation.SuppressLint
import android.view.View
import com.norrorio.guoding.adapter.IndexNewsAdapter
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.quickframe.page.base.BaseListPage
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus

@SuppressLint("ValidFragment")
class NewsFragment : BaseFragment<BaseListPage<NewsBean>>() {

    internal var page: Int? = 1

    private var newsType: String? = "1"

    internal val newsAdapter = IndexNewsAdapter("1")

    internal var channelId: String? = null

    override fun onClick(v: View?) {

    }

    override fun getLayoutRes(): Int {
        return -1
    }

    fun loadNews() {

        val data = mutableMapOf<String, String>()
        // The id and type keys are left out when their fields are null; page is always sent, and
        // becomes the text "null" if page is null.
        if (channelId != null) {
            data["id"] = channelId!!
        }
        if (newsType != null) {
            data["type"] = newsType!!
        }
        data["page"] = "$page"
        RxUtils.subscribeSilently(ApiProvider.getApiService().getMyInterest(data), NewsDataCallback(this), this)
    }


    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
    }

    override fun setListeners() {

        page = 1

        if (UserHelper.getInstance().isLogin) {
            loadNews()
        }
    }

    override fun createPresenter(): BaseListPage<NewsBean> {
        return NewsBehaviour(this)
    }

    override fun bindViews() {

        // Keeps the adapter's type in step with newsType.
        newsAdapter.type = newsType

        RxBus.getInstance().subscribe(this, "refreshData",
                RefreshEventSubscriber(this))
        RxBus.getInstance().subscribe(this, "dz_id",
                ChannelSubscriber(this))
    }

}
