/*
 * Models the departure states for shak delivery and formats the remaining seconds of the timed
 * states as a countdown.
 */
package com.meltatec.feature.ably.domain.dto.shakdelivery

import java.util.Date

sealed class ShakDeliveryDeparture {
    data class Today(val remainTime: Long) : ShakDeliveryDeparture()
    data class TodayHurryUp(val remainTime: Long) : ShakDeliveryDeparture()
    data class NotToday(val departureDiffToday: Int, val departureDate: Date) :
        ShakDeliveryDeparture()

    data object Prepare : ShakDeliveryDeparture()

    /**
     * NotToday and Prepare carry no countdown, so they show 00 : 00 : 00.
     */
    fun timerString(): String {
        return when (this) {
            is Today -> secondToTimerString(remainTime)
            is TodayHurryUp -> secondToTimerString(remainTime)
            else -> secondToTimerString(0)
        }
    }

    /**
     * For example, 3725 seconds gives 01 : 02 : 05, and hours are not wrapped at 24.
     */
    private fun secondToTimerString(second: Long): String {
        val hour = second / 3600
        val minute = (second % 3600) / 60
        val second = second % 60
        return String.format("%02d : %02d : %02d", hour, minute, second)
    }
}
