/*
 * Handles a like tap on an IndexNewsAdapter row. It checks login, picks an article id and a type
 * code, then hands both with the bean to the adapter's postAction. The id and type come only from
 * the bean's fields and the adapter's type string. The tap can therefore reach postAction with an
 * empty id or a null type.
 */
package com.norrorio.guoding.adapter

import android.content.Intent
import android.view.View
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.LoginActivity
import xyz.zpayh.adapter.BaseViewHolder

class NewsLikeClickListener(private val adapter: IndexNewsAdapter, private val holder: BaseViewHolder?, private val news: NewsBean?) : View.OnClickListener {

    override fun onClick(v: View) {
        val isLogin = UserHelper.getInstance().isLogin
        // A logged-out user gets a toast and is sent to LoginActivity, and no request is sent.
        if (!isLogin) {
            GDApplication.getInstance().showToast("请先登录")
            // The login screen starts from the like icon's context, so a holder without dianzan_iv
            // throws here.
            val intent = Intent(holder?.findImage(R.id.dianzan_iv)!!.context, LoginActivity::class.java)
            holder?.findImage(R.id.dianzan_iv)!!.context.startActivity(intent)
            return
        }

        // The first non-null id wins, in this order: xmt_jy_id, id_tw, xmt_zy_id, xmt_wz_id. If
        // all are null, wzId stays "".
        var wzId: String? = ""

        if (news?.xmt_jy_id != null) {
            wzId = news.xmt_jy_id
        } else if (news?.id_tw != null) {
            wzId = news.id_tw
        } else if (news?.xmt_zy_id != null) {
            wzId = news.xmt_zy_id
        } else if (news?.xmt_wz_id != null) {
            wzId = news.xmt_wz_id
        }

        var type : String? = null

        // For adapter type "1" the type comes from fl_id: 1→4, 2→3, 3→5, 4→6. Any other fl_id
        // leaves type null. Other adapter types are sent as they are.
        if (adapter.type != "1") {
            type = adapter.type
        } else {
            when (news?.fl_id) {
                "1" -> type = "4"
                "2" -> type = "3"
                "3" -> type = "5"
                "4" -> type = "6"
            }
        }

        // Nothing is sent from this class. Every step after choosing the id and type happens in
        // postAction.
        adapter.postAction(wzId, type, news)
    }
}
