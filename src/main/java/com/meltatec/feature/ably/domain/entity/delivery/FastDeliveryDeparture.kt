/*
 * Represents a fast-delivery departure as one of four sealed cases: a later-day departure with its
 * day offset and date, two same-day cases that each carry remaining seconds, and Prepare, which
 * reports no dates and a holiday flag of true. Every case exposes the end date, holiday flag and
 * optional arrival date, and timerString formats the remaining seconds of the same-day cases.
 */
package com.meltatec.feature.ably.domain.entity.delivery

import java.util.Date

sealed class FastDeliveryDeparture {
    data class NotToday(
        override val dailyEndDate: Date,
        /**
         *  TodayDate 와 차이
         **/
        val departureDiffToday: Int,
        val departureDate: Date,
        override val isHoliday: Boolean,
        override val estimatedArrivalDate: Date?
    ) : FastDeliveryDeparture()

    data class Today(
        override val dailyEndDate: Date,
        val remainTime: Long,
        override val isHoliday: Boolean,
        override val estimatedArrivalDate: Date?
    ) : FastDeliveryDeparture()

    data class TodayHurryUp(
        override val dailyEndDate: Date,
        val remainTime: Long,
        override val isHoliday: Boolean,
        override val estimatedArrivalDate: Date?
    ) : FastDeliveryDeparture()

    data object Prepare : FastDeliveryDeparture() {
        override val dailyEndDate: Date? get() = null
        override val isHoliday: Boolean get() = true
        override val estimatedArrivalDate: Date? get() = null

    }

    /**
     * Splits seconds into whole hours, leftover minutes and seconds, so 3725 gives 01 : 02 : 05;
     * hours are not wrapped at 24.
     */
    private fun secondToTimerString(second: Long): String {
        val hours = second / 3600
        val minutes = (second % 3600) / 60
        val seconds = second % 60

        return String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }

    /**
     *  EndDate
     **/
    abstract val dailyEndDate: Date?

    /**
     *  도착 예정 일자
     **/
    abstract val estimatedArrivalDate: Date?

    /**
     * 공휴일 여부
     **/
    abstract val isHoliday: Boolean

    /**
     * HH : mm : ss
     **/
    fun timerString(): String =
        when (this) {
            is Today -> {
                secondToTimerString(remainTime)
            }

            is TodayHurryUp -> {
                secondToTimerString(remainTime)
            }

            else -> {
                // NotToday and Prepare have no remaining time, so they show 00 : 00 : 00.
                secondToTimerString(0)
            }
        }
}
