/*
 * Renders QZActionBean feed rows: avatar, name and time, HTML content that can be cut to a line
 * count, one image slot chosen by image count, three counters, the likers' names and a reply list
 * that folds to five entries. convert rebuilds every view of a recycled row on each call and wires
 * clicks to listener objects built from the holder, the bean and often this adapter.
 * buildReplyText writes replyContentBtn as a side effect, so the reply branch of the next convert
 * depends on the count rendered last. convert overwrites that count with -1 wherever no reply
 * toggle should appear.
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
import com.norrorio.guoding.bean.QZActionBean
import com.norrorio.guoding.ui.BaseWebViewActivity
import com.meltanor.quickframe.adapter.BaseListAdapter
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.quickframe.ui.activity.impl.AbWebViewActivity
import com.meltanor.retrofithttp.api.RetrofitClient
import com.meltanor.retrofithttp.api.RxUtils
import com.meltanor.commonutils.utils.kotlin.formatDate
import java.util.Date
import xyz.zpayh.adapter.BaseViewHolder

/**
 * Binds one feed entry. Its expand state (lineContentBtn, isExpandContent, replyContentBtn,
 * isExpandReply) is kept on the bean, so it survives view recycling.
 */
class GzDynamicAdapter : BaseListAdapter<QZActionBean>() {

    /**
     * The view type is ignored, so every row inflates the same layout.
     */
    override fun getLayoutRes(variety: Int): Int {
        return R.layout.item_gz_dongtai
    }

    override fun bind(holder: BaseViewHolder?, position: Int) {

    }

    /**
     * A null holder skips the view calls, but bean fields still change. A null bean or a null like
     * list throws. All text goes through setHtmlText, so any empty string hides its view.
     */
    override fun convert(holder: BaseViewHolder?, bean: QZActionBean?, position: Int) {


        ImageLoader.getInstance().load(bean?.head_pic, holder?.findImage(R.id.gz_img))
        setHtmlText(holder, R.id.gz_name, bean?.nickname)
        // Each listener is built fresh with this row's holder and bean, so a recycled view never
        // acts on the bean it showed before.
        holder?.findImage(R.id.gz_img)?.setOnClickListener(OtherUserClickListener(this, holder, bean))
        holder?.findText(R.id.gz_name)?.setOnClickListener(OpenUserProfileClick(this, holder, bean))
        // A null bean or null time throws here. A time of zero or less renders as an empty string.
        holder?.setText(R.id.gz_time, formatTime(bean?.time ?: throw NullPointerException()))

        // The line-count check runnable is cached on the content view so it can be cancelled on rebind
        val cached = holder?.findText(R.id.gz_content)?.tag as? Runnable
        // Cancelling the old check before creating the new one leaves at most one pending check
        // per content view.
        holder?.findText(R.id.gz_content)?.removeCallbacks(cached)
        // A new check for this row's bean; the tag is set before posting, so the next bind of this
        // view finds and removes this instance.
        val runnable = ExpandContentCheck(bean, holder?.findText(R.id.gz_content), holder)
        holder?.findText(R.id.gz_content)?.tag = runnable

        // The new text is set before the check is posted, so the posted check sees this item's
        // text.
        setHtmlText(holder, R.id.gz_content, bean?.content)

        // lineContentBtn 0 means not yet checked and -1 means no toggle is needed. Any other value
        // is used as the collapsed maxLines.
        if (bean?.lineContentBtn == 0) {
            // post runs the check later on the UI thread, after this bind returns. This branch
            // sets neither maxLines nor the gz_content_look visibility, so the view keeps its
            // previous bind's values until the check runs.
            holder?.findText(R.id.gz_content)?.post(runnable)
        } else if (bean?.lineContentBtn == -1) {
            // 1000 lines works as no limit here.
            holder?.findText(R.id.gz_content)?.maxLines = 1000
            holder?.find<View>(R.id.gz_content_look)?.visibility = View.GONE
        } else {
            holder?.findText(R.id.gz_content_look)?.visibility = View.VISIBLE
            // Example: lineContentBtn 3 with isExpandContent false gives maxLines 3 and the label
            // 展开全文. Once isExpandContent is true, the next bind gives maxLines 1000 and 收起全文.
            if (bean?.isExpandContent ?: throw NullPointerException()) {
                holder?.findText(R.id.gz_content)?.maxLines = 1000
                holder?.setText(R.id.gz_content_look, "收起全文")
            } else {
                holder?.setText(R.id.gz_content_look, "展开全文")
                holder?.findText(R.id.gz_content)?.maxLines = bean?.lineContentBtn ?: throw NullPointerException()
            }
        }
        holder?.findText(R.id.gz_content_look)?.setOnClickListener(ToggleContentClick(bean, holder, holder?.findText(R.id.gz_content)))
        holder?.find<View>(R.id.dianzan_iv)?.setOnClickListener(DiscussionLikeClick(this, bean, holder))
        // A like_is of 0 shows icon_dianzan_1. Any other value shows icon_dianzan.
        if (bean!!.like_is == 0) {
            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan_1)
        } else {
            holder?.setImage(R.id.dianzan_iv, R.mipmap.icon_dianzan)
        }

        //图片
        holder?.findImage(R.id.gz_imgs_2_rv)?.visibility = View.GONE
        // All three slots are hidden first, so a recycled row shows only the slot that matches
        // this item's image count.
        holder?.findImage(R.id.gz_imgs_3_rv)?.visibility = View.GONE
        holder?.findImage(R.id.gz_imgs_1_rv)?.visibility = View.GONE
        // bean was asserted non-null by bean!! above, so it is used directly from here on. With
        // four or more images, gz_imgs_ll is made visible but every slot stays GONE.
        if (!bean.images.isNullOrEmpty()) {
            holder?.find<View>(R.id.gz_imgs_ll)?.visibility = View.VISIBLE
            if (bean.images!!.size == 1) {
                holder?.findImage(R.id.gz_imgs_1_rv)?.visibility = View.VISIBLE
                ImageLoader.getInstance().loadRounded(bean.images!![0], holder?.findImage(R.id.gz_imgs_1_rv), 5)
            } else if (bean.images!!.size == 2) {
                holder?.findImage(R.id.gz_imgs_2_rv)?.visibility = View.VISIBLE
                ImageLoader.getInstance().loadRounded(bean.images!![1], holder?.findImage(R.id.gz_imgs_2_rv), 5)
            } else if (bean.images!!.size == 3) {
                holder?.findImage(R.id.gz_imgs_3_rv)?.visibility = View.VISIBLE
                ImageLoader.getInstance().loadRounded(bean.images!![1], holder?.findImage(R.id.gz_imgs_3_rv), 5)
            }
        } else {
            holder?.find<View>(R.id.gz_imgs_ll)?.visibility = View.GONE
        }

        // setHtmlText hides a view only for empty text, so a zero count still shows as "0".
        setHtmlText(holder, R.id.pinglun_tv, bean.reply2.toString())
        setHtmlText(holder, R.id.dianzan_tv, bean.record.toString())
        setHtmlText(holder, R.id.liulan_tv, bean.record2.toString())
        setHtmlText(holder, R.id.gz_huifu_dz_tv, getLikeNames(bean))
        holder?.findText(R.id.pinglun_tv)?.setOnClickListener(CommentClick(holder, bean))
        holder?.findImage(R.id.pinglun_iv)?.setOnClickListener(CommentTriggerClick(holder))
        holder?.findText(R.id.gz_huifu_flag)?.setOnClickListener(ReplyToggleClick(this, bean, holder))

        // replyContentBtn 0 means first bind and -1 means all replies with no toggle. Otherwise it
        // is the count last rendered, which buildReplyText writes back.
        if (bean.replyContentBtn == 0) {
            bean.isExpandReply = false
            // A null reply list throws here. With more than 5 replies, five are shown and 5 is
            // stored, so the next bind takes the last branch.
            if (bean.reply!!.size > 5) {
                setHtmlText(holder, R.id.gz_huifu_flag, "查看所有评论")
                holder?.find<View>(R.id.gz_huifu_flag)?.visibility = View.VISIBLE
                setHtmlText(holder, R.id.gz_huifu_tv, buildReplyText(bean, 5))
            } else {
                holder?.find<View>(R.id.gz_huifu_flag)?.visibility = View.GONE
                // With zero replies the built text is "", so setHtmlText hides gz_huifu_tv.
                setHtmlText(holder, R.id.gz_huifu_tv, buildReplyText(bean, -1))
                // This replaces the count buildReplyText just stored, so later binds never show
                // the toggle.
                bean.replyContentBtn = -1
            }
        } else if (bean.replyContentBtn == -1) {
            holder?.find<View>(R.id.gz_huifu_flag)?.visibility = View.GONE
            setHtmlText(holder, R.id.gz_huifu_tv, buildReplyText(bean, -1))
            // Reassigning -1 undoes the full size that buildReplyText stored just above.
            bean.replyContentBtn = -1
        } else {
            holder?.find<View>(R.id.gz_huifu_flag)?.visibility = View.VISIBLE

            // The toggle label follows isExpandReply. The collapsed text reuses the count stored
            // in replyContentBtn.
            if (bean.isExpandReply) {
                setHtmlText(holder, R.id.gz_huifu_flag, "收起评论")
                setHtmlText(holder, R.id.gz_huifu_tv, buildReplyText(bean, -1))
            } else {
                setHtmlText(holder, R.id.gz_huifu_flag, "查看所有评论")
                setHtmlText(holder, R.id.gz_huifu_tv, buildReplyText(bean, bean.replyContentBtn))
            }
        }

        // Everything is reset to visible before the empty checks below, so a recycled view keeps
        // no GONE state from an earlier item.
        holder?.find<View>(R.id.gz_huifu_tv)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.gz_huifu_dz_line)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.gz_huifu_dz_ll)?.visibility = View.VISIBLE
        holder?.find<View>(R.id.gz_huifu_ll)?.visibility = View.VISIBLE

        if( bean.like.isNullOrEmpty()){
            holder?.find<View>(R.id.gz_huifu_dz_ll)?.visibility = View.GONE
            holder?.find<View>(R.id.gz_huifu_dz_line)?.visibility = View.GONE
        }

        // No replies hides the same divider as no likes, so the divider shows only when the row
        // has both likes and replies.
        if( bean.reply.isNullOrEmpty()){
            holder?.find<View>(R.id.gz_huifu_tv)?.visibility = View.GONE
            holder?.find<View>(R.id.gz_huifu_dz_line)?.visibility = View.GONE
        }

        // The outer block hides only when both the likes row and the reply text are hidden.
        if (holder?.find<View>(R.id.gz_huifu_tv)?.visibility == View.GONE
            && holder?.find<View>(R.id.gz_huifu_dz_ll)?.visibility == View.GONE){
            holder?.find<View>(R.id.gz_huifu_ll)?.visibility = View.GONE
        }
    }

     /**
      * No task flag is added to the intent, so pass an Activity context, such as a view's context.
      */
     internal fun openWebPage(context: Context, url: String) {
        // Callers pass a relative path such as guoding/group_detail.html?id=…. The value returned
        // here goes into the extra.
        val urls = RetrofitClient.getInstance().buildUrl(url)
        val intent = Intent(context, BaseWebViewActivity::class.java)
        intent.putExtra(AbWebViewActivity.URL_KEY, urls)
        context.startActivity(intent)
    }

    /**
     * A replyCount of -1 renders every reply. Any other count is used as is and must not exceed
     * the list size. Example: 7 replies with count 5 gives five "name： content" entries joined by
     * <br><br>, and replyContentBtn becomes 5.
     */
    internal fun buildReplyText(bean: QZActionBean?, replyCount: Int): String {
        val sb = StringBuilder()
        var i = 0
        var size = replyCount
        if (replyCount != -1) {
            size = replyCount
        } else {
            // -1 resolves to the full list size. A null bean or null reply list throws here.
            size = bean?.reply?.size ?: throw NullPointerException()
        }
        // Remember how many replies are currently shown
        bean?.replyContentBtn = size

        // Each pass appends one "nickname： content" entry. A null nickname or content shows up as
        // the text "null" through string concatenation.
        while (i < size) {
            val reply = bean?.reply?.get(i)
            if (i != size) {
                if (i + 1 == size) {
                    sb.append(reply?.nickname + "： " + reply?.content)
                } else {
                    // Every entry except the last is followed by a blank line, so the text has no
                    // trailing break.
                    sb.append(reply?.nickname + "： " + reply?.content + "<br><br>")
                }
            } else {
                bean?.replyContentBtn = size
                break
            }
            i++
        }
        return sb.toString()

    }

    /**
     * Today renders as "今天 HH:mm". Any other day renders as "MM/dd HH:mm", with no year.
     */
    private fun formatTime(timeInMs: Long): String {
        if (timeInMs <= 0) return ""
        val curDay0 = Date(timeInMs).formatDate("yyyy/MM/dd")
        val curTime = Date(timeInMs).formatDate("HH:mm")
        val curDatTime = Date(timeInMs).formatDate("MM/dd HH:mm")
        // Whole yyyy/MM/dd strings are compared, so the same month and day in another year does
        // not count as today.
        val isToday = curDay0 == Date().formatDate("yyyy/MM/dd")
        return if (isToday) {
            "今天 " + curTime
        } else {
            curDatTime
        }
    }

    /**
     * Null or empty text hides the view. Other text is parsed as HTML, so <br> becomes a line
     * break.
     */
    internal fun setHtmlText(holder: BaseViewHolder?, viewId: Int, text: String?) {
        if (TextUtils.isEmpty(text)) {
            holder?.find<View>(viewId)?.visibility = View.GONE
        } else {
            // The view is made visible on every call, so a view hidden for an earlier item shows
            // again.
            holder?.find<View>(viewId)?.visibility = View.VISIBLE
            val sp = Html.fromHtml(text)
            holder?.find<TextView>(viewId)?.text = sp
        }
    }



    fun likeDiscussion(bean: QZActionBean?) {
        val map = LinkedHashMap<String, String>()
        // A null bean sends the string "null" as discussion_id.
        map["discussion_id"] = bean?.id.toString()
        // Only the bean's id is sent. The bean's own like fields are not changed here. The result
        // goes to a new QuanRefreshCallback, and the third argument is null.
        RxUtils.subscribe(ApiProvider.getApiService()
            .uploadInvitationLogo(map), QuanRefreshCallback(), null)
    }


    /**
     * Names are joined by "，", so A, B, C gives "A，B，C". An empty list gives "", which setHtmlText
     * hides. A null bean or like list throws.
     */
    private fun getLikeNames(bean: QZActionBean?): String {
        val sb = StringBuilder()
        for (i in 0 until (bean?.like?.size ?: throw NullPointerException())) {
            val name = bean?.like?.get(i)
            // The last index gets no trailing separator.
            if (bean?.like?.size == i + 1) {
                sb.append(name?.nickname)
            } else {
                sb.append("${name?.nickname}，")
            }
        }
        return sb.toString()
    }
}
