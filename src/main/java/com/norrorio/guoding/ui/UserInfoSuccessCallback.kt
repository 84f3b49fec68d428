/*
 * Fills the user-info screen's rows from a UserInfoData response, then rebuilds the job and
 * education lists with one ItemComView row per entry. Coded fields are turned into strings and
 * compared with fixed values, so any unlisted code falls to the last branch. For example, a sex of
 * 2 shows 保密, and a real_name or certificate of 3 shows 认证失败.
 */
package com.norrorio.guoding.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import com.norrorio.guoding.R
import com.norrorio.guoding.bean.UserInfoData
import com.meltanor.commonutils.utils.kotlin.dp2px
import com.meltanor.quickframe.util.ImageLoader
import com.meltanor.quickframe.view.ItemComView
import com.meltanor.retrofithttp.api.ResponseCallback
import com.makeramen.roundedimageview.RoundedImageView

class UserInfoSuccessCallback(private val activity: BaseIUserInfoActivity) : ResponseCallback<UserInfoData> {

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }

    /**
     * Calling this again rebuilds the job and education rows: the containers are cleared first.
     */
    override fun onSuccess(userInfoData: UserInfoData) {
        // The placeholder is switched to the default head picture only for the avatar load, then
        // set back to the loading image, so later loads through the shared ImageLoader instance
        // use the general placeholder.
        ImageLoader.getInstance().setPlaceholder(R.mipmap.icon_head_pic_def)
        ImageLoader.getInstance().loadCircle(userInfoData.head_pic, activity.findViewById<RoundedImageView>(R.id.head_img))
        ImageLoader.getInstance().setPlaceholder(R.mipmap.loadding)
        (activity.findViewById(R.id.info_nickname) as ItemComView).getmItemComValueEt().setText(userInfoData.nickname.toString())
        (activity.findViewById(R.id.info_jieshao) as ItemComView).getmItemComValueEt().setText(userInfoData.profile.toString())
        (activity.findViewById(R.id.info_sex) as ItemComView).getmItemComValueTv().setText(
                if (userInfoData.sex.toString() == "0") {
                    "男"
                } else if (userInfoData.sex.toString() == "1") {
                    "女"
                } else {
                    "保密"
                }
        )
        (activity.findViewById(R.id.info_hy) as ItemComView).getmItemComValueEt().setText(userInfoData.occupation)
        (activity.findViewById(R.id.info_adress) as ItemComView).getmItemComValueTv().setText(userInfoData.province.toString())
        (activity.findViewById(R.id.info_idcard) as ItemComView).getmItemComValueTv().setText(
                if (userInfoData.real_name.toString() == "0") {
                    "未认证"
                } else if (userInfoData.real_name.toString() == "1") {
                    "认证中"
                } else if (userInfoData.real_name.toString() == "2") {
                    "审核中"
                } else {
                    "认证失败"
                }
        )
        (activity.findViewById(R.id.info_other) as ItemComView).getmItemComValueTv().setText(
                if (userInfoData.certificate.toString() == "0") {
                    "未认证"
                } else if (userInfoData.certificate.toString() == "1") {
                    "认证中"
                } else if (userInfoData.certificate.toString() == "2") {
                    "审核中"
                } else {
                    "认证失败"
                }
        )
        (activity.findViewById(R.id.infojob_ll) as LinearLayout).removeAllViews()
        (activity.findViewById(R.id.info_jy_ll) as LinearLayout).removeAllViews()
        // A null or empty work list leaves infojob_ll empty, because it was just cleared.
        if (userInfoData.work != null && userInfoData.work.isNotEmpty()) {
            userInfoData.work.forEach {
                val itemComView = ItemComView(activity)
                // Each row is full width and 45 dp tall with a 1 dp top margin, both converted to
                // pixels by dp2px; the margin leaves a thin gap between rows.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp2px(45f))
                layoutParams.setMargins(0, activity.dp2px(1f), 0, 0);
                itemComView.getmItemComName().setText(it.work_name)
                // The value text and the right-hand icon are turned on for these generated rows.
                itemComView.setViewVisible(itemComView.getmItemComValueTv(), true)
                itemComView.setViewVisible(itemComView.getmItemComRightIv(), true)
                // The value joins start and end with a hyphen, so values X and Y show as X-Y; a
                // null start or end appears as the word null through the string template.
                itemComView.setValueStr("${it.start}-${it.end}")
                (activity.findViewById(R.id.infojob_ll) as LinearLayout)
                        .addView(itemComView, layoutParams)
            }
        }
        // Education rows are built the same way as job rows, but they take their name from school
        // and go into info_jy_ll.
        if (userInfoData.education != null && userInfoData.education.isNotEmpty()) {
            userInfoData.education.forEach {
                val itemComView = ItemComView(activity)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp2px(45f))
                layoutParams.setMargins(0, activity.dp2px(1f), 0, 0);
                itemComView.getmItemComName().setText(it.school)
                itemComView.setViewVisible(itemComView.getmItemComValueTv(), true)
                itemComView.setViewVisible(itemComView.getmItemComRightIv(), true)
                itemComView.setValueStr("${it.start}-${it.end}")
                (activity.findViewById(R.id.info_jy_ll) as LinearLayout)
                        .addView(itemComView, layoutParams)
            }
        }
    }
}
