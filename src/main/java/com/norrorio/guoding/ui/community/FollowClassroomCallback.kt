package com.norrorio.guoding.ui.community

import com.norrorio.guoding.R
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import android.view.View
import android.widget.TextView

/**
 * Fills the followed-classroom banner on QuanFragment, and hides it when the list is null or
 * empty.
 */
internal class FollowClassroomCallback(private val homeFragment: QuanFragment) : ResponseCallback<List<Map<String, String>>> {

    override fun onSuccess(homeBanners: List<Map<String, String>>?) {
        if (homeBanners != null) {
            homeBanners?.logInfo()
        }
        if (homeBanners == null || homeBanners.isEmpty()) {
            homeFragment.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).visibility = View.GONE
            homeFragment.requireView().findViewById<View>(R.id.home_gz_banner).visibility = View.GONE
            // The empty-list toast is shown only while the fragment is visible, so a hidden tab
            // stays silent.
            if (!homeFragment.isHidden) {
                homeFragment.presenter.showToast("你还没有关注的小课室哦~")
            }
            homeFragment.applyLoginState(false)


        } else {
            homeFragment.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).visibility = View.VISIBLE
            // The count in the title is the list size; three entries give "我关注的小课堂（3）".
            homeFragment.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).text = "我关注的小课堂（" + homeBanners.size + "）"

            homeFragment.requireView().findViewById<View>(R.id.home_gz_banner).visibility = View.VISIBLE
            homeFragment.bannerAdapter.setData(homeBanners)
        }


    }

    override fun onError(code: Int, message: String?): Boolean {
        // The dialog is dismissed for every error code.
        homeFragment.presenter.dismissDialog()
        var isHand = false
        // Code 100 logs the user out and returns true as handled; every other code returns false.
        if (code == 100) {
            val userHelper = UserHelper.getInstance()
            userHelper.loginOut()
            homeFragment.applyLoginState(false)
            isHand = true

        }
        return isHand
    }
}
