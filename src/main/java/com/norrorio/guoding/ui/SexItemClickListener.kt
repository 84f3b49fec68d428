/*
 * Handles a tap in the gender dialog's list. The tapped position indexes the activity's
 * genderOptions, and that entry becomes the value of the info_sex row. The same array fills the
 * list, so every position the dialog reports falls within its bounds.
 */
package com.norrorio.guoding.ui

import android.view.View
import android.widget.AdapterView
import com.norrorio.guoding.R
import com.meltanor.quickframe.view.ItemComView
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener

internal class SexItemClickListener(private val picker: SexPickerClickListener) : OnLvItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, v: View, position: Int, id: Long): Boolean {
        (picker.activity.findViewById(R.id.info_sex) as ItemComView).setValueStr(picker.activity.genderOptions[position])
        return true
    }

}
