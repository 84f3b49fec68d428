/*
 * Sets the label of the home screen's second tab button from a string response. A null result puts
 * the fixed label 考学职 there instead.
 */
package com.norrorio.guoding.ui

import android.widget.RadioButton
import com.norrorio.guoding.R
import com.meltanor.commonutils.utils.kotlin.logError
import com.meltanor.retrofithttp.api.ResponseCallback

class HomeTabTitleCallback(private val activity: HomeActivity) : ResponseCallback<String> {

    override fun onError(code: Int, message: String?): Boolean {
        return true
    }

    override fun onSuccess(result: String?) {
        // A non-null result is first written out through logError, then it replaces the tab label
        // below.
        if (result != null) {
            result.logError()
        }
        if (result != null) {
            activity.findViewById<RadioButton>(R.id.home_index_2).text = result
        } else {
            activity.findViewById<RadioButton>(R.id.home_index_2).text = "考学职"
        }
    }

}
