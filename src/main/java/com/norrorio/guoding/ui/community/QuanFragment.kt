/*
 * Fragment for the community groups screen that shows one of two views. Logged in, it shows a
 * discussion list, followed groups, hot groups and new groups; logged out, it shows a visitor
 * group list. bindViews styles the swipe refresh and gives five RecyclerViews their layout
 * managers, dividers and adapters. loadData wires click listeners, adapter item listeners and
 * three RxBus topics, and setListeners picks the view by login state. Each request passes this
 * fragment to RxUtils.subscribe with a callback class that holds the fragment, and the RxBus
 * subscriptions are dropped in onDestroyView.
 */
package com.norrorio.guoding.ui.community

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatDelegate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.adapter.GroupActionAdapter
import com.norrorio.guoding.adapter.GzDynamicAdapter
import com.norrorio.guoding.adapter.ImageTextAdapter
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.quickframe.view.DividerItemDecoration
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus
import com.mylhyl.circledialog.CircleDialog

class QuanFragment : BaseFragment<BasePageDelegate>() {

    override fun loadData() {

        // SwipeRefreshListener, which holds this fragment, handles pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(SwipeRefreshListener(this))

        bannerAdapter.setOnItemClickListener(GroupMapItemClickListener(this))

        requireView().findViewById<TextView>(R.id.home_hot_more).setOnClickListener(HotGroupsReloadClickListener(this))
        requireView().findViewById<TextView>(R.id.quan_zuixin).setOnClickListener(SortNewestClickListener(this))
        followAdapter.setOnItemClickListener(GroupItemClickListener(this))

        requireView().findViewById<TextView>(R.id.quan_zuire).setOnClickListener(SortHotClickListener(this))
        requireView().findViewById<TextView>(R.id.home_hot_1_more).setOnClickListener(NewGroupsReloadClickListener(this))
        requireView().findViewById<ImageView>(R.id.quan_search).setOnClickListener(SearchClickListener(this))
        // RxBus topic refreshData reruns setListeners through RefreshSubscriber; the
        // refreshDataQuan and discussion_id topics go to their own subscribers, and onDestroyView
        // removes all three.
        RxBus.getInstance().subscribe(this, "refreshData",
                RefreshSubscriber(this))
        RxBus.getInstance()
                .subscribe(this, "refreshDataQuan",
                        DataRefreshSubscriber(this))
        RxBus.getInstance()
                .subscribe(this, "discussion_id",
                        CommentInputSubscriber(this))
        requireView().findViewById<ImageView>(R.id.quan_rili).setOnClickListener(ApplyGroupClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.groun_quan_btn_ll).setOnClickListener(QidClickListener(this))
    }

    override fun setListeners() {
        // Passing true leaves the decision to the login check in applyLoginState, so a logged-out
        // user still gets the visitor data.
        applyLoginState(true)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_quanzi
    }

    override fun onClick(v: View?) {
    }

    override fun createPresenter(): BasePageDelegate {
        return BasePageDelegate()
    }

    /**
     * 评论
     */
    fun postComment(id: String, content: String) {

        // Sends discussion_id and content as form keys, and ReplyCallback handles the reply.
        // CommentInputListener calls this only after it has rejected empty input.
        val data = mutableMapOf<String, String>()
        data["discussion_id"] = id
        data["content"] = content

        RxUtils.subscribe(ApiProvider.getApiService().uploadReplyLogo(data), ReplyCallback(this), this)
    }

    /**
     * Holds the last list type requested through switchType and starts at "1"; applyLoginState
     * reuses it, so a refresh keeps the last chosen type.
     */
    internal var currentType: String = "1"

    fun switchType(type: String) {

        val data = mutableMapOf<String, String>()
        // currentType is stored before the request is sent, so it changes even if the request
        // fails.
        currentType = type
        data["type"] = type
        RxUtils.subscribe(ApiProvider.getApiService().postPanelDiscussion(data), QuanListCallback(this), this)
    }

    override fun bindViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setProgressBackgroundColorSchemeResource(android.R.color.white)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
                .setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light)

        // The end offset of the refresh spinner is 24dp converted to pixels with the screen
        // density, for example 72px at density 3.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
                .setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())

        val discussionLayoutManager = LinearLayoutManager(context)
        discussionLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.home_hot_2_rc).layoutManager = discussionLayoutManager
        // One divider builder with a 12f start margin serves three lists, and build() is called
        // once for each list.
        val dividerBuilder = DividerItemDecoration.DividerBuilder(activity)
        dividerBuilder.setMarginStart(12f)
        requireView().findViewById<RecyclerView>(R.id.home_hot_2_rc).addItemDecoration(dividerBuilder.build())
        requireView().findViewById<RecyclerView>(R.id.home_hot_2_rc).adapter = discussionAdapter
        // Nested scrolling is turned off for this list and for the hot and new lists, but not for
        // the banner or followed lists.
        requireView().findViewById<RecyclerView>(R.id.home_hot_2_rc).isNestedScrollingEnabled = false


        // The banner list scrolls horizontally and gets no divider.
        val bannerLayoutManager = LinearLayoutManager(context)
        bannerLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.home_gz_banner).layoutManager = bannerLayoutManager
        requireView().findViewById<RecyclerView>(R.id.home_gz_banner).adapter = bannerAdapter

        val hotLayoutManager = LinearLayoutManager(context)
        hotLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.home_hot_rc).addItemDecoration(dividerBuilder.build())
        requireView().findViewById<RecyclerView>(R.id.home_hot_rc).layoutManager = hotLayoutManager
        requireView().findViewById<RecyclerView>(R.id.home_hot_rc).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.home_hot_rc).adapter = hotAdapter

        val newLayoutManager = LinearLayoutManager(context)
        newLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.home_hot_1_rc).addItemDecoration(dividerBuilder.build())
        requireView().findViewById<RecyclerView>(R.id.home_hot_1_rc).layoutManager = newLayoutManager
        requireView().findViewById<RecyclerView>(R.id.home_hot_1_rc).adapter = newGroupAdapter
        requireView().findViewById<RecyclerView>(R.id.home_hot_1_rc).isNestedScrollingEnabled = false

        val visitorLayoutManager = LinearLayoutManager(activity)
        visitorLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // Only the app-wide default night mode is checked. Both branches build the same divider,
        // and the night branch also sets the #333333 colour.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            val dividerBuilders = DividerItemDecoration.DividerBuilder(activity)
            dividerBuilders.setLastItemMode(3)
            dividerBuilders.setOrientation(0)
            dividerBuilders.setColor(Color.parseColor("#333333"))
            dividerBuilders.setMarginStart(16f)
            dividerBuilders.setSize(0.5f)

            val divider = dividerBuilders.build()
            requireView().findViewById<RecyclerView>(R.id.home_gz_rc).addItemDecoration(divider)
        } else {
            val dividerBuilders = DividerItemDecoration.DividerBuilder(activity)
            dividerBuilders.setLastItemMode(3)
            dividerBuilders.setOrientation(0)
            dividerBuilders.setMarginStart(16f)
            dividerBuilders.setSize(0.5f)

            val divider = dividerBuilders.build()
            requireView().findViewById<RecyclerView>(R.id.home_gz_rc).addItemDecoration(divider)
        }

        requireView().findViewById<RecyclerView>(R.id.home_gz_rc).layoutManager = visitorLayoutManager
        requireView().findViewById<RecyclerView>(R.id.home_gz_rc).adapter = followAdapter
    }

    internal var bannerAdapter = ImageTextAdapter()

    internal var followAdapter = GroupActionAdapter()

    /**
     * hotAdapter, newGroupAdapter and followAdapter are separate GroupActionAdapter instances,
     * bound to home_hot_rc, home_hot_1_rc and home_gz_rc.
     */
    internal val hotAdapter = GroupActionAdapter()

    internal val newGroupAdapter = GroupActionAdapter()

    internal val discussionAdapter = GzDynamicAdapter()

    /**
     * Opens an input dialog whose confirm button passes the text and postId to
     * CommentInputListener. The cast of null selects the View.OnClickListener overload of
     * setNegative, so cancel has no listener.
     */
    internal fun showCommentInput(activity: FragmentActivity?, postId: String?) {
        val builder = CircleDialog.Builder()
        builder.setTitle("请输入")
        builder.setNegative("取消", null as View.OnClickListener?)
        builder.setPositiveInput("确定", CommentInputListener(this, postId))
        builder.setInputShowKeyboard(true)
        builder.setInputHint("请输入评论内容")
        builder.show(activity?.supportFragmentManager)
    }

    /**
     * This loader and the next two send requests with no parameters, and each request is handled
     * by its own callback that holds this fragment.
     */
    fun loadFollowedClassrooms() {
        RxUtils.subscribe(ApiProvider.getApiService().getMyTeam(), FollowClassroomCallback(this), this)
    }

    fun loadHotGroups() {
        RxUtils.subscribe(ApiProvider.getApiService().getThermalGroup(), HotGroupCallback(this), this)
    }

    fun loadNewGroups() {
        RxUtils.subscribe(ApiProvider.getApiService().getHsinchuGroup(), NewGroupCallback(this), this)
    }

    /**
     * 未登录时加载数据
     */
    fun loadLoggedOutData() {
        RxUtils.subscribe(ApiProvider.getApiService().getIndexThermalGroup(), VisitorGroupCallback(this), this)
    }


    /**
     * 更新登陆状态
     *
     * @param loadData 为 false 时按未登录处理
     */
    internal fun applyLoginState(loadData: Boolean) {
        // The logged-in branch needs both a logged-in user and loadData set to true; otherwise the
        // logged-out view shows and visitor data loads. When logged in, four requests start
        // together: the discussion list for currentType, followed groups, hot groups and new
        // groups.
        if (UserHelper.getInstance().isLogin && loadData) {
            requireView().findViewById<ConstraintLayout>(R.id.quan_login_view).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.quan_unlogin_view).visibility = View.GONE
            switchType(currentType)
            loadFollowedClassrooms()
            loadHotGroups()
            loadNewGroups()
        } else {
            requireView().findViewById<LinearLayout>(R.id.quan_unlogin_view).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.quan_login_view).visibility = View.GONE
            loadLoggedOutData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes all three bus subscriptions, so no event can reach setListeners after the view
        // is gone, where requireView would throw.
        RxBus.getInstance().unregister(this)
    }
}
