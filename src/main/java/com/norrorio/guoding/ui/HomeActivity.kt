/*
 * Hosts the bottom-tab home screen and swaps tab fragments inside fl_home_content by hiding and
 * showing them, so a fragment already added keeps its view and state. onCreate records whether a
 * saved Bundle exists, and bindViews reads that flag after clearFragments has emptied the fragment
 * manager: on a fresh start it shows a new HomeFragment, and on a restore it only resets the flag.
 * loadData runs on creation through the base class and again from onRestart. It may fetch the
 * daily notice and always fetches the second tab's title. setListeners wires the tab RadioGroup,
 * the publish button, a storage permission request and an RxBus "refreshTab" subscription. Several
 * methods are internal so the listener and callback classes built with this activity can call
 * them.
 */
package com.norrorio.guoding.ui

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.community.HomeFragment
import com.meltanor.commonutils.helper.SpUtils
import com.meltanor.commonutils.permission.PermissionRequester
import com.meltanor.commonutils.utils.kotlin.formatDate
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.activity.AbBehaviourActivity
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.rxbus.RxBus
import kotlinx.android.synthetic.main.activity_tab_home.*
import java.util.Date

class HomeActivity : AbBehaviourActivity<BasePageDelegate>() {

    /**
     * Built in setListeners, so it is null before then, which is why it is reached through safe
     * calls.
     */
    private var permissionHelper: PermissionRequester? = null

    /**
     * One slot per bottom tab. clearFragments removes whatever each slot holds and sets it back to
     * null, and bindViews fills only indexFragment.
     */
    var indexFragment: Fragment? = null
    var secondFragment: Fragment? = null
    var thirdFragment: Fragment? = null
    var fourthFragment: Fragment? = null

    /**
     * 当前选中的Fragment
     */
    private var currentFragment: Fragment? = null

    /**
     * 是否从activity重建时的bundle中恢复fragment
     */
    private var isRestoreFromBundle: Boolean? = false

    private var isFirstInItems: Boolean? = false

    /**
     * 底部tab点击的监听
     */
    private val checkedChangeListener: RadioGroup.OnCheckedChangeListener = TabCheckedListener(this)


    override fun createPresenter(): BasePageDelegate {
        return BasePageDelegate()
    }

    override fun getLayoutRes(): Int = R.layout.activity_tab_home

    /**
     * 重启活动的时候会被调用
     */
    override fun onRestart() {
        super.onRestart()

        // Reruns loadData each time the activity comes back from stopped, so the daily notice
        // check and the tab titles refresh.
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before delegating to the base class. bindViews reads it once and then resets it to
        // false.
        isRestoreFromBundle = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // After the system restores state, drops the fragment held in indexFragment, if any.
        removeIndexFragment()
    }

    //清除Fragment
    private fun removeIndexFragment() {
        // An exception from the transaction is printed and swallowed; if it is thrown before the
        // field is cleared, indexFragment keeps its old value.
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            indexFragment ?: run {
                fragmentTransaction.commitAllowingStateLoss()
                return
            }
            fragmentTransaction.remove(indexFragment!!)
            indexFragment = null
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindViews() {
        // Empties the fragment manager first, so the container starts with no fragments whichever
        // branch runs next.
        clearFragments()//清除Fragment
        // On a restore nothing is shown here, because clearFragments has already removed the
        // restored fragments.
        if (isRestoreFromBundle!!) {
            isRestoreFromBundle = false
        } else {
            if (indexFragment == null) {
                indexFragment = HomeFragment()
            }
            showContentFragment(indexFragment)
        }
    }

    /**
     * 显示fragment
     */
    internal fun showContentFragment(fragment: Fragment?) {
        // Always targets fl_home_content. A fragment is added to it only the first time it is
        // shown, and later calls just show it again.
        switchFragment(R.id.fl_home_content, fragment)
    }

    /**
     * 切换Fragment
     * @param containerViewId fragment的布局
     * @param targetFragment 需要显示的Fragment
     */
    private fun switchFragment(containerViewId: Int, targetFragment: Fragment?) {
        // Example: when A is showing and B has never been added, A is hidden and B is added.
        // Switching back hides B and shows A, because A is already added but hidden.
        val transaction = supportFragmentManager.beginTransaction()
        // Choosing the tab that is already current commits nothing and leaves the state unchanged.
        if (currentFragment === targetFragment) {
            return
        }
        if (currentFragment != null && !currentFragment!!.isHidden) {
            transaction.hide(currentFragment!!)
        }
        if (targetFragment != null && !targetFragment.isAdded) {
            transaction.add(containerViewId, targetFragment)
        }
        if (targetFragment != null && targetFragment.isHidden) {
            transaction.show(targetFragment)
        }
        currentFragment = targetFragment
        // Commits even after state has been saved instead of throwing, at the risk of this change
        // not being kept if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }


    override fun loadData() {
        // The key gets the current day in yyyyMMdd form as a suffix, so each calendar day reads a
        // new key, which defaults to false until something stores true under it.
        val toadayIsShow = SpUtils.get(this, "toadayIsShow" + Date().formatDate("yyyyMMdd"), false) as Boolean
        // The notice is requested only for a logged-in user whose flag for today is not set. The
        // tab title is loaded in every case.
        if (!toadayIsShow && UserHelper.getInstance().isLogin()) {
            loadDailyNotice()
        }
        loadTabTitle()
    }

    /**
     * 加载每日通知
     */

    fun loadDailyNotice() {
        RxUtils.subscribe(ApiProvider.getApiService().getQidyTickets(), DailyNoticeCallback(this), this)
    }

    /**
     * 加载第二个tab的标题
     */
    internal fun loadTabTitle() {
        RxUtils.subscribe(ApiProvider.getApiService().getKxzName(), HomeTabTitleCallback(this), this)
    }


    override fun setListeners() {
        // A new requester is created on every setListeners call, and each call asks for
        // WRITE_EXTERNAL_STORAGE again.
        permissionHelper = PermissionRequester(this)

        main_bottom_ll.setOnCheckedChangeListener(checkedChangeListener)
        home_index_repulish.setOnClickListener(LoginRequiredClickListener(this))
        permissionHelper?.setCallback(EmptyCallback(this))
        permissionHelper?.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Each "refreshTab" event reaches a TitleRxSubscriber bound to this activity.
        RxBus.getInstance().subscribe(this@HomeActivity, "refreshTab", TitleRxSubscriber(this))
    }

    /**
     * 清除Fragment
     */
    private fun clearFragments() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // After a recreate the manager restores the old tabs, which the fields below don't hold.
            supportFragmentManager.fragments.forEach { fragmentTransaction.remove(it) }

            indexFragment?.let {
                fragmentTransaction.remove(it)
                indexFragment = null
            }

            secondFragment?.let {
                fragmentTransaction.remove(it)
                secondFragment = null
            }

            thirdFragment?.let {
                fragmentTransaction.remove(it)
                thirdFragment = null
            }

            fourthFragment?.let {
                fragmentTransaction.remove(it)
                fourthFragment = null
            }

            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset outside the try, so that even if the commit throws, switchFragment will not try to
        // hide a fragment that was meant to be removed.
        currentFragment = null
    }

    /**
     * 点击发布弹窗
     */
    internal fun showPublishDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_publish, null)
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog.window

        // Every option listener gets the dialog along with the activity. Tapping outside the
        // dialog also cancels it.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DialogDismissClickListener(dialog))
        view.findViewById<TextView>(R.id.tv_pub_jinyan).setOnClickListener(WriteExperienceClickListener(this, dialog))
        view.findViewById<TextView>(R.id.tv_pub_qj).setOnClickListener(AskQuestionClickListener(this, dialog))
        view.findViewById<TextView>(R.id.tv_pub_ziyuan).setOnClickListener(UploadResourceClickListener(this, dialog))

        // Anchors the dialog to the bottom at full screen width, with its height fitted to the
        // content.
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(R.style.main_menu_animStyle)
        dialogWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    internal fun setTopDrawable(resid: Int, txt: TextView) {
        val drawable = resources.getDrawable(resid)
        // setCompoundDrawables draws only a drawable that has bounds, so the bounds are set here
        // to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        txt.setCompoundDrawables(null, drawable, null, null)
    }

}
