/*
 * Drives the profile screen. applyLoginState runs on every resume and whenever the fragment is
 * shown again: a logged-in user's info is fetched through MineInfoCallback, while a logged-out
 * user sees the default avatar, hidden login-only sections and a visible login button; either way
 * a "refreshTab" RxBus event is posted. loadData wires each row to a listener that holds this
 * fragment and either opens a web page or starts an activity through the presenter. The badge is
 * created in bindViews on the message icon, and switchNightMode flips the theme, stores it and
 * recreates the activity.
 */
package com.norrorio.guoding.ui.community

import android.support.v7.app.AppCompatDelegate
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.helper.SpUtils
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.base.BaseFragment
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus
import q.rorbin.badgeview.QBadgeView

class MineFragment : BaseFragment<BasePageDelegate>() {

    /**
     * Created in bindViews and only hidden in the logged-out branch of applyLoginState; it stays
     * null until bindViews runs.
     */
    internal var badge: QBadgeView? = null

    /**
     * Uses requireView, so it must only run while the view exists; onResume and onHiddenChanged
     * both satisfy that.
     */
    internal fun applyLoginState() {
        val userHelper = UserHelper.getInstance()
        if (userHelper.isLogin()) {
            loadUserInfo()
        } else {
            // The avatar is reloaded with the fixed "noHeadImg" source and the default head icon,
            // so a previous user's picture does not stay on screen after logout.
            ImageLoader.getInstance().loadCircle(
                "noHeadImg",
                requireView().findViewById<View>(R.id.user_headimg) as ImageView,
                R.mipmap.icon_head_pic_def
            )
            requireView().findViewById<View>(R.id.login_login_ll).visibility = View.GONE
            requireView().findViewById<View>(R.id.guoding_gz_ll).visibility = View.GONE
            // badge is a mutable property, so Kotlin cannot smart-cast it after the null check and
            // !! is needed.
            if (badge != null) {
                badge!!.visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.login_btn_ll).visibility = View.VISIBLE
        }
        // Posted in both branches, including before the user-info request returns, so subscribers
        // to "refreshTab" hear it on every resume or unhide.
        RxBus.getInstance().post("refreshTab", "refreshTab")
    }

    override fun getLayoutRes(): Int {

        return R.layout.fragment_mine
    }

    override fun setListeners() {

    }

    override fun createPresenter(): BasePageDelegate {
        return BasePageDelegate()
    }

    override fun bindViews() {
        // The badge targets the mine_messge icon with 8 text size, top-end gravity and an offset
        // of 3; the safe calls tolerate a null return anywhere in the chain.
        badge = QBadgeView(context)
        if (badge != null) {
            badge!!.bindTarget(requireView().findViewById<View>(R.id.mine_messge) as ImageView)?.setBadgeTextSize(8.0f, true)
                ?.setBadgeGravity(Gravity.END or Gravity.TOP)?.setGravityOffset(3.0f, true)
        }
    }

    /**
     * Each listener gets this fragment, so its presenter, openWebView and switchNightMode are
     * reachable from the click.
     */
    override fun loadData() {

        requireView().findViewById<View>(R.id.user_headimg).setOnClickListener(UserHeadClickListener(this))
        requireView().findViewById<View>(R.id.mine_login).setOnClickListener(MineLoginClickListener(this))
        requireView().findViewById<View>(R.id.login_btn).setOnClickListener(LoginButtonClickListener(this))
        //我的关注
        requireView().findViewById<View>(R.id.min_my_gz).setOnClickListener(MyFollowClickListener(this))
        //我的发布
        requireView().findViewById<View>(R.id.min_my_pulish).setOnClickListener(MyPublishClickListener(this))
        //我的浏览
        requireView().findViewById<View>(R.id.mine_liulan_ll).setOnClickListener(BrowseHistoryClickListener(this))
        //我的签到
        requireView().findViewById<View>(R.id.mine_qd_ll).setOnClickListener(IntegralClickListener(this))
        requireView().findViewById<View>(R.id.mine_my_product).setOnClickListener(FollowSubjectClickListener(this))
        requireView().findViewById<View>(R.id.mine_my_group).setOnClickListener(MyGroupClickListener(this))
        requireView().findViewById<View>(R.id.mine_my_ds).setOnClickListener(MoneyClickListener(this))
        //我的收藏
        requireView().findViewById<View>(R.id.mine_my_collection).setOnClickListener(MyStoreClickListener(this))
        requireView().findViewById<View>(R.id.mine_my_zl).setOnClickListener(HomeZlanClickListener(this))
        //关于我们
        requireView().findViewById<View>(R.id.mine_my_about).setOnClickListener(AboutClickListener(this))
        requireView().findViewById<View>(R.id.mine_my_setting).setOnClickListener(ShizengduoClickListener(this))
        //消息
        requireView().findViewById<View>(R.id.mine_messge).setOnClickListener(MyMessageClickListener(this))
        //点击关注
        requireView().findViewById<View>(R.id.guoding_gz_tv).setOnClickListener(HomeFollowClickListener(this))

        //点击被关注
        requireView().findViewById<View>(R.id.guoding_gzed_tv).setOnClickListener(BeiHomeFollowClickListener(this))

        requireView().findViewById<View>(R.id.new_dejing_icon_ll).setOnClickListener(MyCertificateClickListener(this))

        requireView().findViewById<View>(R.id.mine_my_mode).setOnClickListener(ModeClickListener(this))

    }

    override fun onClick(view: View) {}

    /**
     * Only the transition to shown reapplies login state, covering login changes made while
     * another tab was in front.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            applyLoginState()
        }
    }

    /**
     * Also runs after returning from LoginActivity, which is how a new login shows up on this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        applyLoginState()
    }

    /**
     * From MODE_NIGHT_YES it switches to MODE_NIGHT_NO; any other mode, such as follow-system,
     * switches to MODE_NIGHT_YES.
     */
    internal fun switchNightMode() {
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )
        } else {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES
            )
        }
        // Stores whether the new mode is night under "isNight"; recreate then rebuilds the
        // activity so the new mode applies, and is skipped if the fragment has no activity.
        SpUtils.put(activity, "isNight", AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
        activity?.recreate()

    }

    /**
     * Requests the user's info from the API service and hands the response to MineInfoCallback,
     * with this fragment passed as the third argument.
     */
    fun loadUserInfo() {
        RxUtils.subscribeSilently(
            ApiProvider.getApiService().getUserInfo(),
            MineInfoCallback(this),
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getInstance().unregister(this)
    }
}
