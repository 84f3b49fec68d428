/*
 * Shows and edits the current user's profile. It fetches the current values with getEditDefault,
 * gives each row its own click listener, and posts the edited fields back with updateUserData.
 * Loading runs from setListeners and again from onRestart, so the form is refetched whenever the
 * activity comes back to the foreground. Results go to UserInfoSuccessCallback and
 * SaveSuccessCallback, and each of them receives this activity.
 */
package com.norrorio.guoding.ui

import com.norrorio.guoding.R
import com.norrorio.guoding.api.ApiProvider
import com.meltanor.quickframe.page.base.BasePageDelegate
import com.meltanor.quickframe.ui.activity.AbBehaviourActivity
import com.meltanor.retrofithttp.api.RxUtils
import kotlinx.android.synthetic.main.fragment_mine_info.*

class BaseIUserInfoActivity : AbBehaviourActivity<BasePageDelegate>() {


    override fun getLayoutRes(): Int = R.layout.fragment_mine_info

    override fun bindViews() {
        presenter.setTitle("个人信息")
    }


    override fun createPresenter(): BasePageDelegate {
       return BasePageDelegate()
    }

    override fun loadData() {

        info_sex.setOnClickListener(SexPickerClickListener(this))

        head_img_ll.setOnClickListener(UploadAvatarClickListener(this))

        info_adress.setOnClickListener(ProvinceClickListener(this))

        info_idcard.setOnClickListener(RealNameClickListener(this))

        info_other.setOnClickListener(AccountClickListener(this))
        info_job.setOnClickListener(AddJobClickListener(this))

        info_jy.setOnClickListener(AddEducationClickListener(this))

        info_btn.setOnClickListener(SubmitInfoClickListener(this))

    }


    override fun setListeners() {
        loadUserInfo()
    }

    // submitUserInfo compares the shown sex text against these exact strings, so changing them
    // changes the code that is sent.
    internal val genderOptions = arrayOf("男","女","保密")

    fun loadUserInfo(){
        val apiService = ApiProvider.getApiService()
        val call = apiService.getEditDefault()
        RxUtils.subscribe(call, UserInfoSuccessCallback(this),this)
    }

    fun submitUserInfo(){
        val params = mutableMapOf<String,String>()

        params["nickname"] =info_nickname.getmItemComValueEt().text.toString()

        // sex is sent as 0 = male, 1 = female, 2 = undisclosed
        if(info_sex.getmItemComValueTv().text.toString() !="")
            // For example, the text 女 sends sex=1 and 保密 sends 2, while an empty field leaves the
            // sex key out of the map entirely.
            params["sex"] =if(info_sex.getmItemComValueTv().text.toString() == "男") "0" else if(info_sex.getmItemComValueTv().text.toString() == "女")"1" else "2"
        // Unlike sex, these fields are always sent, even as empty strings.
        params["occupation"] =info_hy.getmItemComValueEt().text.toString()
        params["province"] =info_adress.getmItemComValueTv().text.toString()
        params["profile"] =info_jieshao.getmItemComValueEt().text.toString()


        val apiService = ApiProvider.getApiService()
        val call = apiService.updateUserData(params)
        RxUtils.subscribe(call, SaveSuccessCallback(this),this)
    }

    override fun onRestart() {
        super.onRestart()
        loadUserInfo()
    }
}
