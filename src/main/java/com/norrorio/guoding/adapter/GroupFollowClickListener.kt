/*
 * Handles taps on a group's follow button: logged-in users go to the adapter's followGroup, while
 * others get a login toast and are sent to LoginActivity.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.GzGrounpData
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import xyz.zpayh.adapter.BaseViewHolder

internal class GroupFollowClickListener(
    private val adapter: GroupActionAdapter,
    private val group: GzGrounpData,
    private val holder: BaseViewHolder?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val instance = UserHelper.getInstance()
        if (instance.isLogin) {
            adapter.followGroup(group)
        } else {
            GDApplication.getInstance().showToast("请先登录")
            // The row's groun_quan_btn view supplies the context, because the listener keeps no
            // context of its own.
            val context = holder?.findText(R.id.groun_quan_btn)!!.context
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
