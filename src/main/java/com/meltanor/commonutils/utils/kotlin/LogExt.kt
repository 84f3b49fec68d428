/*
 * Sends an object's toString text to LogUtils, at verbose level for info and at warn level for
 * errors.
 */
package com.meltanor.commonutils.utils.kotlin

import com.meltanor.commonutils.helper.log.LogUtils

fun Any.logInfo() {
    LogUtils.verbose(null,this.toString())
}

fun Any.logError() {
    LogUtils.warn(null,this.toString())
}
