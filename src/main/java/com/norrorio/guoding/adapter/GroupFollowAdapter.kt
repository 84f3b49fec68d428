/*
 * Lists groups with an image, name, remark and a follower and content count, plus a follow button
 * whose text and selected state reflect is_gz. The button's click goes to
 * FollowRequestClickListener. requestFollow sends the follow call with a FollowCallback, which
 * updates is_gz and redraws this adapter. Text fields pass through setTextOrHide, so empty values
 * collapse their view.
 */
package com.norrorio.guoding.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.GZGroupData
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.RxUtils
import xyz.zpayh.adapter.BaseViewHolder
import java.util.LinkedHashMap

class GroupFollowAdapter : BaseListAdapter<GZGroupData>() {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_gz_action
    }

    /**
     * For an empty list, keeps the base empty view but hides its image and shows a
     * no-followed-groups message.
     */
    override fun bindEmpty(holder: BaseViewHolder?) {
        super.bindEmpty(holder)
        holder?.find<View>(R.id.default_img)?.visibility = View.GONE
        holder?.setText(R.id.default_txt, "您还没有关注社区哦")
    }

    override fun bind(holder: BaseViewHolder?, position: Int) {

    }

    override fun convert(holder: BaseViewHolder?, data: GZGroupData?, position: Int) {
        ImageLoader.getInstance().load(data?.xmt_img, holder?.findImage(R.id.groun_quan_img))
        setTextOrHide(holder, R.id.groun_quan_name, data?.xmt_name)
        setTextOrHide(holder, R.id.groun_quan_detail, data?.xmt_remark)
        // This string is never empty, so the line always shows; null counts print as "null".
        setTextOrHide(holder, R.id.groun_quan_detail_1, "${data?.fans_num}人关注，${data?.fans_wz}个内容")

        // onclick listener
        holder?.findText(R.id.groun_quan_btn)?.setOnClickListener(FollowRequestClickListener(this, data, holder))

        // Anything but 1, or a null data, is shown as unfollowed with the button not selected.
        if (data?.is_gz == 1) {
            holder?.setText(R.id.groun_quan_btn, "已关注")
            holder?.find<View>(R.id.groun_quan_btn)?.isSelected = true
        } else {
            holder?.setText(R.id.groun_quan_btn, "关注")
            holder?.find<View>(R.id.groun_quan_btn)?.isSelected = false
        }

    }

    fun requestFollow(followedGroup: GZGroupData?) {
        val followQueryMap = LinkedHashMap<String, String>()// 请求参数
        // A null group or xmt_id is sent as the text "null" for id.
        followQueryMap["id"] = followedGroup?.xmt_id.toString()
        val followCallback = FollowCallback(this, followedGroup)
        RxUtils.subscribe(ApiProvider.getApiService().getFocusOn(followQueryMap), followCallback, null)
    }

    /**
     * 设置文本，如果文本为空就隐藏控件
     * @param holderView 要设置的TextView所在的holder
     * @param textId TextView在xml中的id
     * @param text 要设置的文本
     */
    private fun setTextOrHide(holderView: BaseViewHolder?, textId: Int, text: String?) {
        // Null or empty text hides the view; otherwise visibility is set back to VISIBLE, since a
        // reused row may have been hidden before.
        if (TextUtils.isEmpty(text)) {
            holderView?.find<View>(textId)?.visibility = View.GONE
        } else {
            holderView?.find<View>(textId)?.visibility = View.VISIBLE
            // The value is parsed as HTML, so markup is rendered rather than shown literally.
            val spanned = Html.fromHtml(text)
            val view = holderView?.find<TextView>(textId)
            view?.setText(spanned)
        }
    }
}
