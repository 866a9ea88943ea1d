/*
 * Works out the next fast-delivery departure for a Calendar the caller supplies, using a daily
 * cutoff time and a set of holiday dates read from DataStore preferences. loadSchedule compares
 * the starting moment with today's cutoff and moves forward past a missed cutoff or a closed day.
 * It can add business days for an arrival estimate, then returns NotToday, Today or TodayHurryUp.
 * The given Calendar is changed in place.
 */
package com.meltatec.feature.ably.data.impl

import network.ApiProvider
import app.repository.ScheduleRepository
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.datastore.DataStorePreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateRepository(
    private val apiProvider: ApiProvider,
    preferenceProvider: DataStorePreferences,
) : ApiProvider by apiProvider, ScheduleRepository {

    /**
     * Parses the cutoff as "HH:mm:ss" into hour, minute and second, with 18:00:00 used when the
     * value is unset; a value with fewer than three parts or non-numeric parts throws.
     */
    private val endTimeFlow = preferenceProvider.getString("SHAK_DELIVERY_DAILY_END_TIME").map {
            val parts = (it ?: "18:00:00").split(":")
            Triple(parts.component1().toInt(), parts.component2().toInt(), parts.component3().toInt())
        }

    private fun setTimeOfDay(
        calendar: Calendar,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0
    ) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    private val holidaysFlow =
        preferenceProvider.getStringSet("SHAK_DELIVERY_HOLIDAYS").map { it ?: emptySet() }

    override suspend fun loadSchedule(
        offset: Int?,
        calendar: Calendar
    ): FastDeliveryDeparture {
        // Snapshot of the starting moment, taken before the calendar moves to the cutoff so it can
        // be restored afterwards.
        val today = calendar.time

        val (hour, minute, second) = endTimeFlow.first()
        setTimeOfDay(calendar, hour = hour, minute = minute, second = second)
        val endTime = calendar.time

        // Seconds left until today's cutoff: 17:30 against 18:00:00 gives 1800, and 19:00 gives
        // -3600.
        val gapSeconds =
            TimeUnit.SECONDS.convert(endTime.time - today.time, TimeUnit.MILLISECONDS)

        calendar.time = today

        // The loop counts days moved forward. Because && binds tighter than ||, a missed cutoff
        // forces only the first step, and after that only closed days keep advancing.
        var daysDiff = 0

        // Checks only the starting day, and every result reports this value as isHoliday.
        val isClosedDay = isClosedDay(calendar)
        // 오늘 마감 시간이 지났거나 휴무일이면 다음 날로 넘긴다
        while (daysDiff == 0 && gapSeconds < 0 || isClosedDay(calendar)) {
            daysDiff++
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // The arrival estimate counts from the departure day before its time is reset, and a null
        // offset gives null.
        val deliveredDate = offset?.let { addBusinessDays(calendar.time, offset) }

        // Resets the time to midnight, so departureDate and the caller's calendar carry only the
        // departure day.
        setTimeOfDay(calendar)

        return when {
            daysDiff > 0 -> {
                FastDeliveryDeparture.NotToday(
                    dailyEndDate = endTime,
                    departureDiffToday = daysDiff,
                    departureDate = calendar.time,
                    isHoliday = isClosedDay,
                    estimatedArrivalDate = deliveredDate
                )
            }
            // Reached only when gapSeconds is exactly 0, since a negative gap has already moved
            // the departure to a later day.
            gapSeconds <= 0 -> {
                FastDeliveryDeparture.Today(
                    dailyEndDate = endTime,
                    remainTime = gapSeconds,
                    isHoliday = isClosedDay,
                    estimatedArrivalDate = deliveredDate
                )
            }
            else -> {
                // Less than one full hour left, such as 1800 seconds (0 hours), gives hurry-up;
                // 3600 seconds or more stays Today.
                if (TimeUnit.SECONDS.toHours(gapSeconds) < 1) {
                    FastDeliveryDeparture.TodayHurryUp(
                        dailyEndDate = endTime,
                        remainTime = gapSeconds,
                        isHoliday = isClosedDay,
                        estimatedArrivalDate = deliveredDate
                    )
                } else {
                    FastDeliveryDeparture.Today(
                        dailyEndDate = endTime,
                        remainTime = gapSeconds,
                        isHoliday = isClosedDay,
                        estimatedArrivalDate = deliveredDate
                    )
                }
            }
        }
    }

    // 일요일과 휴일을 제외한 영업일 기준으로 날짜를 더한다
    private suspend fun addBusinessDays(startDate: Date, days: Int): Date {
        val holidays = holidaysFlow.first()

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = startDate

        var addedDays = 0

        while (addedDays < days) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)

            val today = calendar.get(Calendar.DAY_OF_WEEK)
            val date =
                SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)

            if (!(today == Calendar.SUNDAY || holidays.contains(date))) {
                addedDays++
            }
        }


        return calendar.time
    }

    private suspend fun isClosedDay(calendar: Calendar): Boolean {
        val date =
            SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)
        val holidays = holidaysFlow.first()

        return holidays.contains(date) ||
                (calendar.get(Calendar.DAY_OF_WEEK) in arrayOf(Calendar.SUNDAY, Calendar.SATURDAY))
    }
}
