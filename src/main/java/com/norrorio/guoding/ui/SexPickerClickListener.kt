/*
 * Builds a CircleDialog with a title, a subtitle, a cancel button and one item per entry in the
 * activity's genderOptions, then shows it. Taps on items go to SexItemClickListener, which reaches
 * the activity through this object's public property.
 */
package com.norrorio.guoding.ui

import android.view.View
import com.mylhyl.circledialog.CircleDialog

internal class SexPickerClickListener(val activity: BaseIUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val builder = CircleDialog.Builder()
        builder.setTitle("请选择")
        builder.setSubTitle("请选择性别")
        // The cancel button gets no click listener of its own.
        builder.setNegative("取消", null as View.OnClickListener?)
        builder.setItems(activity.genderOptions, SexItemClickListener(this))
        builder.configItems(SexDialogConfigurator)
        // The dialog is shown through the activity's supportFragmentManager.
        builder.show(activity.supportFragmentManager)
    }

}
