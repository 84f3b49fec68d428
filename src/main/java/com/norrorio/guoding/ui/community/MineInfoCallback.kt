/*
 * Fills MineFragment's profile area from a user-info reply. It parses the "data" field into a
 * UserBean and stores it in UserHelper, keeping the current login flag and token. It then switches
 * the views to the logged-in layout and sets the nickname, level, follow counts, badge, round head
 * image and certificate icons. On error code 100 it logs out and lets the fragment reset its login
 * views.
 */
package com.norrorio.guoding.ui.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.UserBean
import com.norrorio.guoding.bean.UserHelper
import com.meltanor.commonutils.helper.JsonUtils
import com.meltanor.commonutils.utils.kotlin.logInfo
import com.meltanor.quickframe.util.DataCache
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.ResponseCallback
import android.support.v7.app.AppCompatDelegate
import android.text.Html
import kotlinx.android.synthetic.main.fragment_mine.*

class MineInfoCallback : ResponseCallback<String> {
    private val fragment: MineFragment
    constructor(fragment: MineFragment){
        this.fragment=fragment
    }
    override fun onSuccess(string: String) {

        // Only the "data" member of the reply is mapped to UserBean.
        val userBean=JsonUtils.fromJsonElement(JsonUtils.getJsonValue(string, "data"), UserBean::class.java)
        // Shows the logged-in rows and badge, and hides the login button row.
        fragment.login_login_ll.visibility = View.VISIBLE
        fragment.guoding_gz_ll.visibility = View.VISIBLE
        fragment.badge?.visibility = View.VISIBLE

        fragment.login_btn_ll.visibility = View.GONE
        // Both values are read before setData replaces the stored user.
        val token = UserHelper.getInstance().token
        val isLogin = DataCache.getInstance().getString("is_login")
        // The stored login flag and token are kept when the user data is replaced.
        UserHelper.getInstance().setData(userBean.copy(is_login = isLogin, token = token))
        fragment.mine_login.text = userBean.nickname
        fragment.new_dejing.text = "LV" + userBean.level

        // The follow counts are drawn grey in night mode and black otherwise, inside the
        // surrounding label text.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            fragment.guoding_gz_tv.text = Html.fromHtml("关注<font color='#999999' size='30'><big>" + userBean.concern_num.toString() + "</big></font>人")
            fragment.guoding_gzed_tv.text = Html.fromHtml("被关注<font color='#999999' size='30'><big>" + userBean.fans_num.toString() + "</big></font>人")
        } else {
            fragment.guoding_gz_tv.text = Html.fromHtml("关注<font color='#000000' size='30'><big>" + userBean.concern_num.toString() + "</big></font>人")
            fragment.guoding_gzed_tv.text = Html.fromHtml("被关注<font color='#000000' size='30'><big>" + userBean.fans_num.toString() + "</big></font>人")
        }
        // The "extend" value, when present, is read as an int and used as the badge count.
        JsonUtils.getJsonValue(string, "extend")?.let {
            fragment.badge?.setBadgeNumber(it.asInt)
        }



        // The ImageLoader placeholder is shared state. It is set to the default head only for this
        // load, then set back to the loading image so later loads use that one.
        ImageLoader.getInstance().setPlaceholder(R.mipmap.icon_head_pic_def)
        // The head is read back from the data just stored, which is the parsed user with the kept
        // login fields.
        ImageLoader.getInstance().loadCircle((UserHelper.getInstance().data as UserBean).head_pic, fragment.user_headimg)
        ImageLoader.getInstance().setPlaceholder(R.mipmap.loadding)
        // Old icons are cleared first so that a repeated reply does not stack another set.
        fragment.new_dejing_icon_ll.removeAllViews()
        // One icon per certificate of kind "1", or a hint when there is none.
        if ((userBean?.medal?.get("1") ?: 0) != 0) {
            // For example, a medal map of {"1": 3} adds three certificate icons, each with 15
            // pixels of left padding.
            for (i in 0 until userBean?.medal?.get("1")!!) {
                val imageView = ImageView(fragment.activity)
                imageView.setImageResource(R.mipmap.icon_zhengshu)
                imageView.setPadding(15, 0, 0, 0)
                fragment.new_dejing_icon_ll.addView(imageView)
            }
        } else {
            val textView = TextView(fragment.activity)
            textView.text = "您暂时没有证书哦"
            textView.setTextColor(fragment.activity?.resources?.getColor(R.color.title_txt)!!)
            fragment.new_dejing_icon_ll.addView(textView)
        }
        string?.logInfo()
    }

    // Always reports the error as handled. On code 100 the login is cleared, then the login views
    // are reset.
    override fun onError(code: Int, message: String?): Boolean {
        if (code == 100) {
            UserHelper.getInstance().loginOut()
            fragment.applyLoginState()
        }
        fragment.presenter.dismissDialog()
        return true
    }
}
