/*
 * Handles a response that holds a list of string maps for the home activity. A non-empty list
 * stores true through SpUtils under a key that carries the current day, then shows the list in an
 * IndexDialog.
 */
package com.norrorio.guoding.ui

import com.norrorio.guoding.view.dialog.IndexDialog
import com.meltanor.commonutils.helper.SpUtils
import com.meltanor.commonutils.utils.kotlin.formatDate
import com.meltanor.retrofithttp.api.ResponseCallback
import java.util.Date

class DailyNoticeCallback(private val activity: HomeActivity) : ResponseCallback<List<Map<String, String>>> {

    override fun onError(code: Int, message: String?): Boolean {
        return false
    }

    override fun onSuccess(data: List<Map<String, String>>) {
        // An empty list stores no flag and shows no dialog.
        if (data.isEmpty()) return
        // The day is formatted as yyyyMMdd and appended to the key, so each calendar day gets its
        // own flag.
        SpUtils.put(activity, "toadayIsShow${Date().formatDate("yyyyMMdd")}", true)
        val dialog = IndexDialog(activity)
        dialog.setData(data)
        dialog.show()
    }

}
