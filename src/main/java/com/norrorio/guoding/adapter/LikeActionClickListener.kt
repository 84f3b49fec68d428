/*
 * Handles a tap on the like control: logged-in users submit a like through
 * HomeContentAdapter.submitLike, and others get a login toast and are sent to LoginActivity.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.HomeContentData
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import xyz.zpayh.adapter.BaseViewHolder

internal class LikeActionClickListener(val outer: HomeContentAdapter, val holder: BaseViewHolder?, val bean: HomeContentData.ContentBean?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val isLogin = UserHelper.getInstance().isLogin
        if (isLogin) {
            // A null wz_id or type is passed as an empty string, and the bean itself is passed
            // along.
            outer.submitLike(
                    if (bean?.wz_id != null) bean?.wz_id else "",
                    if (bean?.type != null) bean?.type else "",
                    bean)
        } else {
            GDApplication.getInstance().showToast("请先登录")
            // The context comes from the holder's dianzan_iv view, and the !! requires both the
            // holder and that view to be present.
            var intent = Intent(holder?.findImage(R.id.dianzan_iv)!!.context, LoginActivity::class.java)
            holder?.findImage(R.id.dianzan_iv)!!.context.startActivity(intent)
        }
    }

}
