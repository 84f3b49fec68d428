package com.meltanor.commonutils.utils.kotlin

import com.meltanor.commonutils.helper.log.LogUtils2

fun Any.logInfo() {
    // Logged at verbose level with a null tag.
    LogUtils2.verbose(null,this.toString())
}

fun Any.logError() {
    // Logged at warn level, not error.
    LogUtils2.warn(null,this.toString())
}
