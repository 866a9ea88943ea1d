/*
 * Models a departure state as one of four cases and turns it into display text: Today and
 * TodayHurryUp carry a deadline hour and remaining seconds, while Prepare and NotToday yield an
 * empty deadline and a zero timer.
 */
package com.meltatec.feature.ably.domain.dto.syroLix

import java.util.Date

sealed class SyroLixDeparture {
    data object Prepare : SyroLixDeparture()

    data class Today(
        val deadlineHour: String,
        val remainTime: Long
    ) : SyroLixDeparture()

    data class TodayHurryUp(
        val deadlineHour: String,
        val remainTime: Long
    ) : SyroLixDeparture()

    data class NotToday(
        val departureDiffToday: Int,
        val departureDate: Date
    ) : SyroLixDeparture()

    // Formats a number of seconds as "HH : MM : SS".
    private fun secondToTimerString(second: Long) =
        String.format(
            "%02d : %02d : %02d",
            second / 3600, (second % 3600) / 60, second % 60
        )

    fun deadlineHourString(): String =
        when (this) {
            is Today -> this.deadlineHour
            is TodayHurryUp -> this.deadlineHour
            else -> ""
        }

    /**
     * For example, remainTime 3725 gives 3725/3600=1, 125/60=2 and 5, so "01 : 02 : 05"; other
     * cases show "00 : 00 : 00".
     */
    fun timerString(): String =
        when (this) {
            is Today -> secondToTimerString(this.remainTime)
            is TodayHurryUp -> secondToTimerString(this.remainTime)
            else -> secondToTimerString(0L)
        }
}
