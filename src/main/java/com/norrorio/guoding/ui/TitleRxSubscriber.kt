/*
 * Calls loadTabTitle on the home activity whenever an RxBus String event arrives, whatever the
 * event's value.
 */
package com.norrorio.guoding.ui

import com.meltanor.rxbus.RxBus

class TitleRxSubscriber constructor(private val activity: HomeActivity)  : RxBus.Callback<String>() {

    override fun onEvent(t: String?) {
        activity.loadTabTitle()
    }

}
