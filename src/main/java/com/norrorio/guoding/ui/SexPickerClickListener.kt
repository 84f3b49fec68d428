package com.norrorio.guoding.ui

import android.view.View
import com.mylhyl.circledialog.f.a_2

/**
 * Opens the gender picker dialog.
 */
internal class SexPickerClickListener(val activity: BaseIUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val builder = a_2()
        builder.c("请选择")
        builder.b("请选择性别")
        builder.a("取消", null as View.OnClickListener?)
        // These options must be the same list that SexItemClickListener indexes by position.
        builder.a(activity.genderOptions, SexItemClickListener(this))
        builder.a(SexDialogConfigurator)
        builder.a(activity.supportFragmentManager)
    }

}
