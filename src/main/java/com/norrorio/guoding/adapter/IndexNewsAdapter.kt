/*
 * Binds NewsBean items into the rows of a list that share the item_index_news layout, where one
 * layout holds a header, a content block, an image and a view/comment/like row, and each kind of
 * item shows only part of it. convert first resets visibility and click listeners, then picks a
 * per-kind binder by the bean's fl_id, or by the adapter's type when fl_id is null. It then fills
 * the interaction row, wires the like icon and finally settles section visibility from what the
 * binder left visible. Binders share setTextOrHide and loadImage, which hide any view whose value
 * is empty, so what is shown follows the data. Root clicks open a web page through openDetail, and
 * like taps send a request through postAction.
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
import com.norrorio.guoding.bean.NewsBean
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.commonutils.utils.kotlin.formatDate
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.retrofithttp.api.RetrofitClient
import com.meltanor.retrofithttp.api.RxUtils
import xyz.zpayh.adapter.BaseViewHolder
import java.util.Date

/**
 * type is used only as the fallback key in convert when a bean has no fl_id.
 */
class IndexNewsAdapter(var type: String?) : BaseListAdapter<NewsBean>() {
    override fun getLayoutRes(position: Int): Int {
        return R.layout.item_index_news
    }

    /**
     * Left empty, because all row content is set in convert.
     */
    override fun bind(holder: BaseViewHolder?, position: Int) {

    }

    /**
     * Every step here writes to a recycled holder, so each view a binder may touch is first set
     * back to a known state, and the last steps read the visibilities the binders produced.
     */
    override fun convert(holder: BaseViewHolder?, bean: NewsBean?, position: Int) {


        // Binders only set the views they care about, so these defaults stop a recycled row from
        // keeping sections shown or hidden by an earlier item kind.
        holder?.find<View>(R.id.new_head_ll)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.new_content_ll)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.liulan_img_ll)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.name_detaill_ll)?.visibility = View.GONE
        holder?.find<View>(R.id.new_head_ll_1)?.visibility = View.GONE
        holder?.find<View>(R.id.new_title_tv)?.visibility = View.GONE
        // The same for the click listeners that only some binders set.
        for (id in intArrayOf(R.id.news_index_root, R.id.new_content, R.id.new_headview, R.id.new_name)) {
            holder?.find<View>(id)?.setOnClickListener(null)
            holder?.find<View>(id)?.isClickable = false
        }

        //优先使用数据自带 fl_id 分发，否则按 type 分发
        if (bean?.fl_id != null) {
            // With fl_id null and type "1", bindByFlId matches no branch, so only the defaults and
            // the interaction row apply.
            bindByFlId(bean, holder)
        } else {
            when (type) {
                "1" -> bindByFlId(bean, holder)
                "2" -> bindNameItem(holder, bean) // 名称/说说
                "3" -> bindArticleItem(holder, bean) // 文章
                "4" -> bindQuestionItem(holder, bean) // 提问
                "5" -> bindSpecialtyItem(holder, bean) // 专业
            }
        }

        // 互动区域
        if (TextUtils.isEmpty(bean?.pl_ll) && TextUtils.isEmpty(bean?.hf_ll)) {
            // The whole interaction row is hidden only when both pl_ll and hf_ll are empty.
            holder?.find<View>(R.id.liulan_img_ll)?.visibility = View.GONE
        } else {
            // A "0" in either dz_is or is_dz selects icon_dianzan_1, and anything else selects
            // icon_dianzan.
            if(bean?.dz_is == "0"||bean?.is_dz=="0"){
                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
            }else{
                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
            }
            holder?.find<View>(R.id.liulan_img_ll)?.visibility = View.VISIBLE
            // The view count comes from the first non-empty value among tw_ll, wz_lll and zy_lll,
            // in that order.
            if(!TextUtils.isEmpty(bean?.tw_ll)){
                setTextOrHide(holder, R.id.liulan_tv, bean?.tw_ll)
            }else if(!TextUtils.isEmpty(bean?.wz_lll)){
                setTextOrHide(holder, R.id.liulan_tv, bean?.wz_lll)
            }else if(!TextUtils.isEmpty(bean?.zy_lll)){
                setTextOrHide(holder, R.id.liulan_tv, bean?.zy_lll)
            }
            // dz_ll is converted with toString before it is shown.
            setTextOrHide(holder, R.id.dianzan_tv, bean?.dz_ll.toString())
            // The comment count uses pl_ll, or hf_ll when pl_ll is empty.
            if(!TextUtils.isEmpty(bean?.pl_ll)){
                setTextOrHide(holder, R.id.pinglun_tv, bean?.pl_ll)
            }else if(!TextUtils.isEmpty(bean?.hf_ll)){
                setTextOrHide(holder, R.id.pinglun_tv, bean?.hf_ll)
            }
        }
        // The like-count text gets a LikeTriggerClickListener built from this holder.
        holder?.find<View>(R.id.dianzan_tv)?.setOnClickListener(LikeTriggerClickListener(holder))
        // Taps are ignored unless the bean has a user_id. fl_id picks the action code passed to
        // postAction: "2"→"1", "3"→"3", "6"→"2", "4"→"5", "5"→"6". The icon is swapped at once
        // from dz_is, before any reply, and it is the opposite of the icon chosen above for the
        // same dz_is.
        holder?.find<View>(R.id.dianzan_iv)?.setOnClickListener(View.OnClickListener{
            if(bean?.user_id!=null){
                when(bean?.fl_id){
                    "1" -> {
                        // For fl_id "1", is_dz "0" sends id with code "4", and is_dz "1" sends
                        // xmt_jy_id with code "2". Any other is_dz does nothing.
                        if(bean?.is_dz=="0"){
                            postAction(bean?.id, "4",bean)
                            if(bean?.dz_is =="0"){
                                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                            }else{
                                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                            }
                        }else if(bean?.is_dz=="1"){
                            postAction(bean?.xmt_jy_id, "2",bean)
                            if(bean?.dz_is =="0"){
                                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                            }else{
                                holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                            }
                        }
                    }
                    "2" -> {
                        postAction(bean?.id, "1",bean)
                        if(bean?.dz_is =="0"){
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                        }else{
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                        }
                    }
                    "3" -> {
                        postAction(bean?.id, "3",bean)
                        if(bean?.dz_is =="0"){
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                        }else{
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                        }
                    }
                    "6" -> {
                        postAction(bean?.id, "2",bean)
                        if(bean?.dz_is=="0"){
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                        }else{
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                        }
                    }
                    "4" -> {
                        postAction(bean?.id, "5",bean)
                        if(bean?.dz_is=="0"){
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                        }else{
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                        }
                    }
                    "5" -> {
                        postAction(bean?.id, "6",bean)
                        if(bean?.dz_is=="0"){
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
                        }else{
                            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
                        }
                    }
                }
            }
        } )

        // INVISIBLE keeps the avatar's layout space, so rows without an avatar stay aligned with
        // rows that have one.
        if(holder?.find<View>(R.id.new_headview)?.visibility!=View.VISIBLE){
            holder?.find<View>(R.id.new_headview)?.visibility=View.INVISIBLE
        }
        //控制设置整个 新闻内容 是否显示。
        if(holder?.find<View>(R.id.new_content)?.visibility==View.VISIBLE||holder?.find<View>(R.id.new_content_img)?.visibility==View.VISIBLE){
            // The content block is shown when either its text or its image survived binding.
            holder?.find<View>(R.id.new_content_ll)?.visibility=View.VISIBLE
            // A GONE text beside a visible image becomes INVISIBLE, so the image keeps the
            // position it would have next to text.
            if(holder?.find<View>(R.id.new_content)?.visibility==View.GONE){
                holder?.find<View>(R.id.new_content)?.visibility=View.INVISIBLE
            }
        }else{
            // When neither text nor image is visible, the whole content block is removed, whatever
            // a binder set earlier.
            holder?.find<View>(R.id.new_content_ll)?.visibility=View.GONE
        }
    }

    // 专家提问
    private fun bindQuestionItem(holder: BaseViewHolder?, bean: NewsBean?) {
        // Clears both labels so that text from a recycled row cannot stay visible.
        setTextOrHide(holder, R.id.new_tiwen_tv, null)
        setTextOrHide(holder, R.id.new_nickname_detail, null)
        bindHeader(bean, holder)
        setTextOrHide(holder, R.id.new_time, formatTime(bean?.tw_time!!))
        // When fl_id is present, name replaces the detail text set by bindHeader, and the status
        // label is hidden.
        if (bean?.name != null && bean?.fl_id != null) {
            setTextOrHide(holder, R.id.new_detail, bean?.name)
            setTextOrHide(holder, R.id.new_static, null)
        }

        // The image comes from tw_file, or jy_file if tw_file is null. With neither, the image
        // view is hidden.
        if(bean?.tw_file!=null){
            loadImage(holder, R.id.new_content_img, bean?.tw_file)
        }else if (bean?.jy_file!=null){
            loadImage(holder, R.id.new_content_img, bean?.jy_file)
        }else{
            loadImage(holder, R.id.new_content_img, null)
        }

        // With a jy_title, the title shows it and the body shows jy_name. Without one, jy_name
        // moves up to the title and jy_content fills the body.
        if(bean?.jy_title!=null){
            setTextOrHide(holder, R.id.new_title_tv, bean?.jy_title)
            setTextOrHide(holder, R.id.new_content, bean?.jy_name)
        }else{
            setTextOrHide(holder, R.id.new_title_tv, bean?.jy_name)
            setTextOrHide(holder, R.id.new_content, bean?.jy_content)
        }
        holder?.find<View>(R.id.news_index_root)?.setOnClickListener { openDetail(it.context, bean) }
        // convert's final visibility step runs after this and may still set this block back to
        // GONE.
        holder?.find<View>(R.id.new_content_ll)?.visibility= View.VISIBLE
    }

    // 专业认证
    private fun bindSpecialtyItem(holder: BaseViewHolder?, bean: NewsBean?) {
        setTextOrHide(holder, R.id.new_tiwen_tv, null)
        // Specialty rows use the second header row, with a fixed file icon in place of an avatar.
        holder?.find<View>(R.id.new_head_ll_1)?.visibility = View.VISIBLE
        // With fl_id, the usual header and time label are used. Without it, the main header is
        // hidden and the nickname and time are joined by five spaces into one label, e.g. "A
        // 今天 09:05".
        if (bean?.fl_id != null) {
            bindHeader(bean, holder)
            setTextOrHide(holder, R.id.new_nickname_detail_1, null)
            setTextOrHide(holder, R.id.new_time, formatTime(bean?.tw_time!!))
        } else {
            holder?.find<View>(R.id.new_head_ll)?.visibility = View.GONE
            setTextOrHide(holder, R.id.new_nickname_detail_1, bean?.nickname.orEmpty()+"     "+formatTime(bean?.tw_time!!))
            setTextOrHide(holder, R.id.new_time, null)
        }
        holder?.setImage(R.id.new_headview_1, R.mipmap.icon_wenjian)
        setTextOrHide(holder, R.id.new_name_1, bean?.zy_name)
        setTextOrHide(holder, R.id.new_dejing_1, null)
        setTextOrHide(holder, R.id.new_time_1, null)
        setTextOrHide(holder, R.id.new_detail_1, bean?.zy_dx)
        setTextOrHide(holder, R.id.new_static_1, null)
        // Clearing both the image and the text lets convert's final step remove the content block
        // for this kind.
        loadImage(holder, R.id.new_content_img, null)
        setTextOrHide(holder, R.id.new_content, null)
        holder?.find<View>(R.id.news_index_root)?.setOnClickListener { openDetail(it.context, bean) }
    }

    // 用户动态
    private fun bindUserItem(holder: BaseViewHolder?, bean: NewsBean?) {
        // convert's interaction step runs after this binder and sets liulan_img_ll again from
        // pl_ll and hf_ll.
        setTextOrHide(holder, R.id.new_tiwen_tv, null)
        holder?.find<View>(R.id.new_head_ll)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.new_content_ll)?.visibility=View.GONE
        holder?.find<View>(R.id.new_content)?.visibility=View.GONE
        holder?.find<View>(R.id.new_content_img)?.visibility = View.GONE
        holder?.find<View>(R.id.new_time)?.visibility=View.GONE
        holder?.find<View>(R.id.liulan_img_ll)?.visibility=View.GONE
        loadImage(holder, R.id.new_headview, bean?.head_pic)
        setTextOrHide(holder, R.id.new_nickname_detail, null)
        setTextOrHide(holder, R.id.new_name, bean?.nickname)
        setTextOrHide(holder, R.id.new_level, null)
        setTextOrHide(holder, R.id.new_detail, bean?.name)
        setTextOrHide(holder, R.id.new_static, null)
        holder?.find<View>(R.id.news_index_root)?.setOnClickListener { openDetail(it.context, bean) }
    }

    // 经验分享
    private fun bindExperienceItem(holder: BaseViewHolder?, bean: NewsBean?) {
        // This binder sets the avatar, name and detail itself rather than through bindHeader, and
        // it sets no root click.
        loadImage(holder, R.id.new_headview, bean?.head_pic)
        holder?.find<View>(R.id.new_time)?.visibility=View.VISIBLE
        setTextOrHide(holder, R.id.new_time, formatTime(bean?.tw_time!!))
        setTextOrHide(holder, R.id.new_name, bean?.nickname)
        setTextOrHide(holder, R.id.new_detail, bean?.name)
        holder?.find<View>(R.id.new_content_ll)?.visibility= View.VISIBLE
        holder?.find<View>(R.id.new_content_img)?.visibility = View.GONE
        holder?.find<View>(R.id.new_level)?.visibility = View.GONE
        setTextOrHide(holder, R.id.new_content, bean?.jy_title)
        // These per-view listeners are among the ones convert clears first, so they do not carry
        // over to other kinds of rows.
        holder?.find<View>(R.id.new_content)?.setOnClickListener(SubjectDetailClickListener(bean))
        holder?.find<View>(R.id.new_headview)?.setOnClickListener(UserPageClickListener(bean))
        holder?.find<View>(R.id.new_name)?.setOnClickListener(UserPageClickListener(bean))
    }

    /**
     * Empty or null text hides the view. Any other text is parsed as HTML, so markup such as the
     * <strong> tags built in bindArticleItem is shown as styled text.
     */
    private fun setTextOrHide(holder: BaseViewHolder?, id: Int, text: String?) {
        if (TextUtils.isEmpty(text)) {
            holder?.find<View>(id)?.visibility = View.GONE
        } else {
            holder?.find<View>(id)?.visibility = View.VISIBLE
            val spanned = Html.fromHtml(text)
            val view = holder?.find<TextView>(id)
            if (view != null) {
                view.text = spanned
            }
        }
    }

    /**
     * 提交操作请求：参数为内容 id、操作类型和所属数据（附带其 user_id）
     */
    fun postAction(id: String?, actionType: String?, bean: NewsBean?) {
        // A LinkedHashMap keeps the order id, type, asid. Null arguments leave their key out
        // rather than sending an empty value.
        val map: MutableMap<String, String> = LinkedHashMap()
        if (id != null) {
            map["id"] = id
        }
        if (actionType != null) {
            map["type"] = actionType
        }
        if (bean?.user_id != null) {
            map["asid"] = bean.user_id.toString()
        }
        // The like request goes through RxUtils.subscribeSilently, with a NewsLikeCallback that
        // holds this adapter and the bean.
        RxUtils.subscribeSilently(ApiProvider.getApiService().likeInformation(map),
            NewsLikeCallback(this, bean), null)
    }

    internal fun openDetail(context: Context, bean: NewsBean?) {
        val intent = Intent(context, BaseWebViewActivity::class.java)
        // The first non-null id wins, in the order article, question, experience, specialty. If
        // all are null, the method returns without starting anything.
        val path: String = when {
            bean?.xmt_wz_id != null -> "guoding/zixu.html?id=" + bean.xmt_wz_id
            bean?.id_tw != null -> "guoding/ask.html?id=" + bean.id_tw
            bean?.xmt_jy_id != null -> "guoding/experience.html?id=" + bean.xmt_jy_id
            bean?.xmt_zy_id != null -> "guoding/myzydetail.html?id=" + bean.xmt_zy_id
            else -> return
        }
        // The relative page path, e.g. "guoding/zixu.html?id=12" for xmt_wz_id "12", is turned
        // into a full URL by RetrofitClient and passed under AbWebViewActivity.URL_KEY.
        val url = RetrofitClient.getInstance().buildUrl(path)
        intent.putExtra(AbWebViewActivity.URL_KEY, url)
        context.startActivity(intent)
    }

    /**
     * time is epoch milliseconds. Zero or negative values give "", and setTextOrHide then hides
     * the label.
     */
    private fun formatTime(time: Long): String {
        if (time <= 0) return ""
        val date = Date(time).formatDate("yyyy/MM/dd")
        val hourMinute = Date(time).formatDate("HH:mm")
        val monthDay = Date(time).formatDate("MM/dd HH:mm")
        val today = Date().formatDate("yyyy/MM/dd")
        // A time on the current calendar day gives "今天 HH:mm", e.g. "今天 14:30". Any other time
        // gives "MM/dd HH:mm" without a year.
        return if (date == today) "今天 $hourMinute" else monthDay
    }

    /**
     * A bean with no nested user is read from its own flat fields. A bean with a user takes the
     * name, avatar and level from that user, and the detail and status from xmt and cj_is.
     */
    private fun bindHeader(bean: NewsBean?, holder: BaseViewHolder?) {
        if (bean?.user == null) {
            // In the flat case, an empty nickname hides the whole header row.
            if(TextUtils.isEmpty(bean?.nickname)){
                holder?.find<View>(R.id.new_head_ll)?.visibility=View.GONE
            }else{
                holder?.find<View>(R.id.new_head_ll)?.visibility=View.VISIBLE
                setTextOrHide(holder, R.id.new_name, bean?.nickname)
                loadImage(holder, R.id.new_headview, bean?.head_pic)
                // A level is shown with the prefix "Lv", e.g. "3" → "Lv3". A null level hides the
                // label.
                if (bean?.level != null) {
                    setTextOrHide(holder, R.id.new_level, "Lv" + bean.level)
                } else {
                    setTextOrHide(holder, R.id.new_level, bean?.level)
                }
            }
            // The detail and status come from xmt_pl when it is present, otherwise from name
            // alone, otherwise both are hidden.
            if (bean?.xmt_pl != null) {
                setTextOrHide(holder, R.id.new_detail, bean?.xmt_pl?.pcid_name)
                setTextOrHide(holder, R.id.new_static, bean?.xmt_pl?.cj_is)
            } else if (bean?.name != null) {
                setTextOrHide(holder, R.id.new_detail, bean?.name)
                setTextOrHide(holder, R.id.new_static, null)
            } else {
                setTextOrHide(holder, R.id.new_detail, null)
                setTextOrHide(holder, R.id.new_static, null)
            }
        } else {
            holder?.find<View>(R.id.new_head_ll)?.visibility = View.VISIBLE
            setTextOrHide(holder, R.id.new_name, bean?.user?.nickname)
            loadImage(holder, R.id.new_headview, bean?.user?.head_pic)
            if (bean?.user?.level != null) {
                setTextOrHide(holder, R.id.new_level, "Lv" + bean?.user?.level)
            } else {
                setTextOrHide(holder, R.id.new_level, bean?.user?.level)
            }
            if (bean?.xmt != null) {
                setTextOrHide(holder, R.id.new_detail, bean?.xmt)
            } else {
                setTextOrHide(holder, R.id.new_detail, null)
            }
            if (bean?.cj_is != null) {
                setTextOrHide(holder, R.id.new_static, bean?.cj_is)
            } else {
                setTextOrHide(holder, R.id.new_static, null)
            }
        }
    }

    // 说说（名称展示）
    private fun bindNameItem(holder: BaseViewHolder?, bean: NewsBean?) {
        // A short text item: the header and image are hidden, and name is the only content.
        setTextOrHide(holder, R.id.new_tiwen_tv, null)
        holder?.find<View>(R.id.new_head_ll)?.visibility = View.GONE
        holder?.find<View>(R.id.new_content_img)?.visibility = View.GONE
        setTextOrHide(holder, R.id.new_content, bean?.name)
        holder?.find<View>(R.id.news_index_root)?.setOnClickListener { openDetail(it.context, bean) }
    }

    // 文章资讯
    private fun bindArticleItem(holder: BaseViewHolder?, bean: NewsBean?) {
        setTextOrHide(holder, R.id.new_nickname_detail, null)
        bindHeader(bean, holder)
        // The title label stays hidden only when fl_id is set and there is no nested user.
        if (bean?.fl_id != null && bean?.user == null) {
            setTextOrHide(holder, R.id.new_tiwen_tv, null)
        } else {
            setTextOrHide(holder, R.id.new_tiwen_tv, bean?.tw_title)
        }
        setTextOrHide(holder, R.id.new_time, formatTime(bean?.tw_time!!))
        if (bean?.name != null && bean?.fl_id != null) {
            setTextOrHide(holder, R.id.new_detail, bean?.name)
            setTextOrHide(holder, R.id.new_static, null)
        }
        if(bean?.tw_file!=null){
            loadImage(holder, R.id.new_content_img, bean?.tw_file)
        }else{
            loadImage(holder, R.id.new_content_img, bean?.xmt_img)
        }
        // Content priority: tw_name, where "0" is replaced by "暂无回答"; then name when fl_id is
        // null; then tw_title in bold when fl_id is set; else hidden.
        if (bean?.tw_name != null) {
            setTextOrHide(holder, R.id.new_content, bean?.tw_name)
            if (bean?.tw_name == "0") {
                setTextOrHide(holder, R.id.new_content, "暂无回答")
            }
        } else if (bean?.name != null && bean?.fl_id == null) {
            setTextOrHide(holder, R.id.new_content, bean?.name)
        } else if (bean?.fl_id != null) {
            setTextOrHide(holder, R.id.new_content, "<strong>" + bean?.tw_title + "</strong>")
        } else {
            setTextOrHide(holder, R.id.new_content, null)
        }
        holder?.find<View>(R.id.news_index_root)?.setOnClickListener { openDetail(it.context, bean) }
    }

    /**
     * An empty url hides the image view. Otherwise the view is shown and the image is loaded into
     * it by ImageLoader.
     */
    private fun loadImage(holder: BaseViewHolder?, id: Int, url: String?) {
        if (TextUtils.isEmpty(url)) {
            holder?.findImage(id)?.visibility = View.GONE
        } else {
            holder?.find<View>(id)?.visibility = View.VISIBLE
            ImageLoader.getInstance().load(url, holder?.findImage(id))
        }
    }

    // 根据 fl_id 分发到不同的绑定方法（提问、文章、专业、用户、经验）
    private fun bindByFlId(bean: NewsBean?, holder: BaseViewHolder?) {
        // fl_id values other than "1", "2", "3", "4" and "6", including "5", bind nothing beyond
        // convert's defaults.
        when (bean?.fl_id) {
            "1" -> bindQuestionItem(holder, bean)
            "2" -> bindArticleItem(holder, bean)
            "3" -> bindSpecialtyItem(holder, bean)
            "4" -> bindUserItem(holder, bean)
            "6" -> bindExperienceItem(holder, bean)
        }
    }

}
