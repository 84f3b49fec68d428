/*
 * Binds home-feed items into one row layout, showing either a post section or a ranked hot section
 * depending on contentType. convert hides every section and then hands off to bindCommonItem or
 * bindHotItem, which fill text through the setHtmlText extension and pictures through loadImage. A
 * like goes through submitLike; its LikeCallback changes the shared bean's count and flag and
 * redraws the list. An empty page gets an empty layout chosen by login state, with its buttons
 * wired in bindEmpty.
 */
package com.norrorio.guoding.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.norrorio.guoding.bean.HomeContentData
import com.norrorio.guoding.bean.UserHelper
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.ResponseCallback
import com.meltanor.retrofithttp.api.RetrofitClient
import com.meltanor.retrofithttp.api.RxUtils
import xyz.zpayh.adapter.BaseViewHolder

/**
 * contentType is read on every bind: "1" and "2" give the common layout, "3" the hot ranking, and
 * any other value leaves every section hidden.
 */
class HomeContentAdapter(var contentType : String?) : BaseListAdapter<HomeContentData.ContentBean>() {

    override fun addData(list: List<HomeContentData.ContentBean>?) {
        super.addData(list)
        // The empty layout is picked after the base class has taken the list, so it reflects the
        // login state at load time: logged-in users get the focus prompt, others the login prompt.
        if (list!!.size <= 0) {
            setEmptyLayout(if (UserHelper.getInstance().isLogin) R.layout.layout_empty_focus else R.layout.layout_empty_login)
        }
    }

    override fun bindEmpty(holder: BaseViewHolder?) {
        super.bindEmpty(holder)
        // Each lookup is null-safe, so a button that the chosen empty layout does not contain is
        // simply not wired.
        holder?.find<View>(R.id.btn_login)?.setOnClickListener(LoginClickListener)
        holder?.find<View>(R.id.btn_register)?.setOnClickListener(RegisterClickListener(this))
        holder?.find<View>(R.id.btn_focus)?.setOnClickListener(YouxiuClickListener(this))
    }

    override fun bind(holder: BaseViewHolder?, position: Int) {
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_index_home
    }

    override fun convert(holder: BaseViewHolder?, bean: HomeContentData.ContentBean?, position: Int) {
        // Rows are recycled, so every section is reset to GONE before the type-specific binder
        // shows the ones it needs; otherwise a row could keep sections from its previous item.
        holder?.find<View>(R.id.home_view_person)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_common)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_hot)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_operation)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_hot_img)?.visibility = View.GONE
        when (contentType) {
            "1" -> bindCommonItem(holder, bean, position)
            "2" -> bindCommonItem(holder, bean, position)
            "3" -> bindHotItem(holder, bean, position)

        }
    }

    private fun bindCommonItem(holder: BaseViewHolder?, bean: HomeContentData.ContentBean?, position: Int) {
        holder?.find<View>(R.id.home_view_person)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.home_view_common)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.home_view_hot)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_operation)?.visibility = View.VISIBLE

        holder?.find<View>(R.id.dianzan_tv)?.setOnClickListener(LikeIconClickListener(holder))
        holder?.find<View>(R.id.dianzan_iv)?.setOnClickListener(LikeActionClickListener(this, holder, bean))

        if (bean?.is_dz == 0) {
            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1_home)
        } else {
            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_home)
        }
        // Counts are only written when non-empty; an empty count leaves the view's current text
        // and visibility as they were.
        if (!TextUtils.isEmpty(bean?.ll_num)) {
            holder?.setHtmlText(R.id.liulan_tv, bean?.ll_num)
        }
        if (!TextUtils.isEmpty(bean?.dz_num)) {
            holder?.setHtmlText(R.id.dianzan_tv, bean?.dz_num)
        }
        if (!TextUtils.isEmpty(bean?.pl_num)) {
            holder?.setHtmlText(R.id.pinglun_tv, bean?.pl_num)
        }

        bindUserInfo(bean, holder)

        holder?.setHtmlText(R.id.home_view_common_title, bean?.title)
        holder?.setHtmlText(R.id.home_view_common_content, bean?.desc)
        // Only the first desc_img entry is shown; with no images the picture view stays hidden
        // from the reset in convert.
        if ((bean?.desc_img?.size ?: 0) > 0) {
            loadImage(holder, R.id.home_view_hot_img, bean?.desc_img!![0])
        }

        holder?.find<View>(R.id.home_index_layout)?.setOnClickListener(ContentOpenClickListener(this, bean))
    }

    private fun bindHotItem(holder: BaseViewHolder?, bean: HomeContentData.ContentBean?, position: Int) {
        holder?.find<View>(R.id.home_view_person)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_common)?.visibility = View.GONE
        holder?.find<View>(R.id.home_view_hot)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.home_view_operation)?.visibility = View.GONE

        // Rank is one-based: position 0 shows "1" in #EF3F3B, and from position 3 (rank 4) on the
        // number turns #14B9C8, so the top three stand out.
        val index = position + 1
        var no = "<span style='color: #EF3F3B;'>${index}</span>"
        if (position > 2) {
            no = "<span style='color: #14B9C8;'>${index}</span>"
        }
        holder?.setHtmlText(R.id.home_view_hot_no, no)
        holder?.setHtmlText(R.id.home_view_hot_title, bean?.title)
        holder?.setHtmlText(R.id.home_hot_num, "热值 ${bean?.qz}")
        if ((bean?.desc_img?.size ?: 0)> 0) {
            loadImage(holder, R.id.home_view_hot_img, bean?.desc_img!![0])
        }
        holder?.find<View>(R.id.home_index_layout)?.setOnClickListener(ContentDetailClickListener(this, bean))
    }

    /**
     * Null arguments are left out of the request map rather than sent as empty values; the result
     * goes to LikeCallback, which updates the same bean instance the row is bound to.
     */
    internal fun submitLike(wzId: String?, type: String?, bean: HomeContentData.ContentBean?) {
        val data = mutableMapOf<String, String>()
        if (wzId != null) {
            data["wz_id"] = wzId
        }
        if (type != null) {
            data["type"] = type
        }
        val observable = ApiProvider.getApiService().submitDz(data)
        RxUtils.subscribeSilently(observable, LikeCallback(this, bean), null)
    }

    class LikeCallback(private val adapter: HomeContentAdapter, val bean: HomeContentData.ContentBean?) : ResponseCallback<String> {

        override fun onSuccess(resp: String) {
            // A count that is missing or not a number is taken as 0, so "12" becomes 13 and null
            // becomes 1; notifyDataSetChanged then rebinds every row so the new count and icon
            // appear.
            bean?.setDz_num((bean?.dz_num?.toIntOrNull() ?: 0) + 1)
            bean?.is_dz = 1
            adapter.notifyDataSetChanged()
        }

        override fun onError(code: Int, message: String?): Boolean {
            // Only code 202 is handled: the count drops by one and is_dz returns to 0, and true
            // marks the error as handled; any other code returns false.
            if (code == 202) {
                bean?.setDz_num((bean?.dz_num?.toIntOrNull() ?: 0) - 1)
                bean?.is_dz = 0
                adapter.notifyDataSetChanged()
                return true
            }
            return false
        }

    }

    internal fun openDetail(context: Context, bean: HomeContentData.ContentBean?) {
        var intent = Intent(context, BaseWebViewActivity::class.java)
        intent.putExtra(AbWebViewActivity.URL_KEY, bean?.url)
        context.startActivity(intent)

    }

    fun openWebUrl(context: Context, url: String) {
        val intent = Intent(context, BaseWebViewActivity::class.java)
        intent.putExtra(AbWebViewActivity.URL_KEY, RetrofitClient.getInstance().buildUrl(url))
        context.startActivity(intent)
    }

    private fun BaseViewHolder.setHtmlText(id: Int, text: String?) {
        // Null or empty text hides the view, so callers can pass optional fields directly;
        // otherwise the view is made visible again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(text)) {
            find<View>(id)?.visibility = View.GONE;
            return;
        } else {
            find<View>(id)?.visibility = View.VISIBLE
        }
        val span = Html.fromHtml(text);
        this.find<TextView>(id)?.text = span
    }

    private fun bindUserInfo(bean: HomeContentData.ContentBean?, holder: BaseViewHolder?) {
        if (!TextUtils.isEmpty(bean?.head_pic)) {
            loadImage(holder, R.id.home_headview, bean?.head_pic)
        }

        // orEmpty turns a null nickname or status into an empty string, so the two join without
        // the text "null"; if both are empty the view is hidden.
        holder?.setHtmlText(R.id.home_detail, bean?.nickname.orEmpty() + bean?.status.orEmpty())

        holder?.setHtmlText(R.id.home_static, bean?.km_name)

        holder?.setHtmlText(R.id.home_detail2, bean?.done)

        holder?.setHtmlText(R.id.home_time, bean?.time)
    }

    private fun loadImage(holder: BaseViewHolder?, id: Int, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            holder?.find<View>(id)?.visibility = View.VISIBLE;
        } else {
            holder?.findImage(id)?.visibility = View.GONE;
            return;
        }
        // The placeholder lives on the shared ImageLoader instance, so it is set for this load and
        // then put back to the loading image for every other caller.
        ImageLoader.getInstance().setPlaceholder(R.mipmap.icon_head_pic_def)
        ImageLoader.getInstance().load(RetrofitClient.getInstance().buildUrl(url!!), holder?.findImage(id))
        ImageLoader.getInstance().setPlaceholder(R.mipmap.loadding)
    }

}
