/*
 * Receives the followed-classroom list for QuanFragment and updates its banner. A null or empty
 * list hides the banner and its title, shows a toast if the fragment is visible, and calls
 * applyLoginState(false); a non-empty list shows both, writes the count into the title and passes
 * the list to the banner adapter. Every error dismisses the presenter's dialog, and code 100 also
 * logs the user out.
 */
package com.norrorio.guoding.ui.community

import com.norrorio.guoding.R
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.retrofithttp.api.ResponseCallback
import android.view.View
import android.widget.TextView

internal class FollowClassroomCallback(private val owner: QuanFragment) : ResponseCallback<List<Map<String, String>>> {

    override fun onSuccess(classrooms: List<Map<String, String>>?) {
        if (classrooms != null) {
            classrooms.logInfo()
        }
        if (classrooms == null || classrooms.isEmpty()) {
            owner.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).visibility = View.GONE
            owner.requireView().findViewById<View>(R.id.home_gz_banner).visibility = View.GONE
            if (!owner.isHidden) {
                owner.presenter.showToast("你还没有关注的小课室哦~")
            }
            owner.applyLoginState(false)


        } else {
            owner.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).visibility = View.VISIBLE
            // With three classrooms the title reads 我关注的小课堂（3）.
            owner.requireView().findViewById<TextView>(R.id.home_gz_banner_tv).text = "我关注的小课堂（" + classrooms.size + "）"

            owner.requireView().findViewById<View>(R.id.home_gz_banner).visibility = View.VISIBLE
            owner.bannerAdapter.setData(classrooms)
        }


    }

    override fun onError(code: Int, message: String?): Boolean {
        owner.presenter.dismissDialog()
        var handled = false
        // Only code 100 counts as handled; for any other code the login state is left alone and
        // false is returned.
        if (code == 100) {
            val userHelper = UserHelper.getInstance()
            userHelper.loginOut()
            owner.applyLoginState(false)
            handled = true

        }
        return handled
    }
}
