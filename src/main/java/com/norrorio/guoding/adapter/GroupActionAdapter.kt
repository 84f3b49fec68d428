/*
 * Binds group rows that show a logo, name, description, a follower and content count line, and a
 * follow button whose text and background reflect is_gz. Tapping the button sends a follow request
 * if the user is logged in, and otherwise shows a login toast. Tapping the logo or name opens the
 * group detail page in BaseWebViewActivity. After a successful request, followGroup flags the
 * matching items in mData as followed and redraws the whole list, so the next convert shows the
 * followed state.
 */
package com.norrorio.guoding.adapter

import android.content.Context
import android.content.Intent
import com.norrorio.guoding.GDApplication
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.GzGrounpData
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.retrofithttp.api.RetrofitClient
import com.meltanor.retrofithttp.api.RxUtils
import xyz.zpayh.adapter.BaseViewHolder
import java.util.LinkedHashMap

class GroupActionAdapter : BaseListAdapter<GzGrounpData>() {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_gz_action
    }

    /**
     * Left empty; all row binding happens in convert.
     */
    override fun bind(holder: BaseViewHolder?, position: Int) {

    }

    override fun convert(holder: BaseViewHolder?, data: GzGrounpData?, position: Int) {
        ImageLoader.getInstance().load(data?.logo, holder?.findImage(R.id.groun_quan_img))
        holder?.setText(R.id.groun_quan_name, data?.varchar)
        holder?.setText(R.id.groun_quan_detail, data?.name)
        // Example: count 12 and discussion 3 give "12人关注，3个内容"; a null data prints "null" in both
        // places.
        holder?.setText(R.id.groun_quan_detail_1, "${data?.count}人关注，${data?.discussion}个内容")
        // Only is_gz == 1 counts as followed; any other value, or a null data, takes the
        // unfollowed branch.
        if (data?.is_gz == 1) {
            holder?.setText(R.id.groun_quan_btn, "已关注")
            holder?.findText(R.id.groun_quan_btn)?.setBackgroundResource(R.drawable.shape_focus_gz_default)
        } else {
            holder?.setText(R.id.groun_quan_btn, "关注")
            holder?.findText(R.id.groun_quan_btn)?.setBackgroundResource(R.drawable.shape_focus_gz_selected)
        }

        // onclick listener
        holder?.findText(R.id.groun_quan_btn)?.setOnClickListener { if (UserHelper.getInstance().isLogin) followGroup(data) else GDApplication.getInstance().showToast("请先登录") }

        // The group's detail page, a suffix expanded by buildUrl.
        holder?.findImage(R.id.groun_quan_img)?.setOnClickListener { view -> startWebActivity(view.context, "guoding/group_detail.html?id=" + data?.id) }
        holder?.findText(R.id.groun_quan_name)?.setOnClickListener { view -> startWebActivity(view.context, "guoding/group_detail.html?id=" + data?.id) }
    }

    /**
     * 关注社区
     */
    fun followGroup(currentGroup: GzGrounpData?) {
        val followQueryMap = LinkedHashMap<String, String>()// 请求参数
        // A null group or id is sent as the text "null", because toString works on a nullable
        // receiver.
        followQueryMap["logo_id"] = currentGroup?.id.toString()

        RxUtils.subscribe(ApiProvider.getApiService().uploadAttentionLogo(followQueryMap), object : ResponseCallback<String> {
            override fun onSuccess(t: String?) {
                // Every item with the same id is flagged, not only the object that was passed in.
                mData.forEach {
                    if (it.id == currentGroup?.id) {
                        it.is_gz = 1
                    }
                }
                notifyDataSetChanged()
            }

            override fun onError(code: Int, message: String?): Boolean {
                return false
            }
        }, null)

    }

    /**
     * buildUrl turns the relative suffix into a full URL, which BaseWebViewActivity reads from the
     * URL_KEY extra.
     */
    internal fun startWebActivity(context: Context, suffix: String) {
        val intent: Intent = Intent(context, BaseWebViewActivity::class.java)
        val url: String = RetrofitClient.getInstance().buildUrl(suffix)
        intent.putExtra(AbWebViewActivity.URL_KEY, url)
        context.startActivity(intent)
    }

}
