/*
 * Describes delivery guide metadata: optional remaining seconds and an optional departure day.
 * Template lists display variants. DepartDay maps Calendar weekday constants to weekday entries,
 * and TOMORROW has no calendar value.
 */
package com.garlatec.android.domain.dto.shakdelivery

import java.util.Calendar

data class ShakDeliveryGuideMeta(
    val remainTimeSecond: Long?,
    val departDay: DepartDay? = null,
) {
    enum class Template {
        Full,
        FullBlack,
        Short
    }

    /** calenderValue를 가지고 각 날짜로의 변환을 지원하는 Enum. */
    enum class DepartDay(val calenderValue: Int?) {
        TOMORROW(null),
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY);

        companion object {
            /**
             * Overloads the generated String valueOf. Calendar.MONDAY gives MONDAY, while weekend
             * days or any unmatched number give null, and TOMORROW is never returned.
             */
            fun valueOf(calenderValue: Int) =
                DepartDay.values().firstOrNull { it.calenderValue == calenderValue }
        }
    }
}
