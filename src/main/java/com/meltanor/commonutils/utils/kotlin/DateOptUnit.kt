/*
 * Maps each of the three date units, through parseType, to its matching java.util.Calendar field
 * constant.
 */
package com.meltanor.commonutils.utils.kotlin

import java.util.Calendar

enum class DateOptUnit {
    YEAR, MONTH, DATE;

    fun parseType(): Int {
        return when (this) {
            YEAR -> Calendar.YEAR
            MONTH -> Calendar.MONTH
            DATE -> Calendar.DATE
        }
    }
}
