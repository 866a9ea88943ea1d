/*
 * Computes when a fast-delivery order ships, given a daily cutoff time, and also exposes a few
 * stored preference strings. queryCalendar compares the current moment with the cutoff. It pushes
 * the departure to later days when the cutoff has passed or the day is a holiday, then picks one
 * of three FastDeliveryDeparture results. Holidays come from a stored date set read by
 * getDeliveryHolidays, which both isHoliday and addBusinessDays use.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.repository.CalendarRepository
import storage.datastore.DataStorePreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FastDeliveryDepartureCalculator(
    private val preferenceProvider: DataStorePreferences
) : CalendarRepository {

    /**
     * Each observe method just returns the stored string flow under a fixed preference key.
     */
    override fun observeWeek() = preferenceProvider.getString("TODAY_DELIVERY_GUIDE_IMAGE")
    override fun observeMonth() = preferenceProvider.getString("THIRD_PL_DELIVERY_GUIDE_IMAGE")
    override fun observeToday() = preferenceProvider.getString("DEPARTMENT_DEEPLINK")
    override fun observeYear() = preferenceProvider.getString("THIRD_PL_DEPARTMENT_DEEPLINK")

    private fun Calendar.setTimeOfDay(h: Int = 0, m: Int = 0, s: Int = 0) {
        set(Calendar.HOUR_OF_DAY, h)
        set(Calendar.MINUTE, m)
        set(Calendar.SECOND, s)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * [today] 의 현재 시간 기준으로 출고 마감 시간 [timeText] ("HH:mm:ss") 까지의 출고 정보를 계산합니다.
     */
    override suspend fun queryCalendar(
        timeText: String,
        businessDay: Int?,
        today: Calendar,
        checkHoliday: Boolean
    ): FastDeliveryDeparture {
        // The caller's today Calendar is changed in place: it is moved to the cutoff, restored,
        // advanced by days and finally set to midnight, so it ends at the departure day's
        // midnight.
        val nowTime = today.time

        var daysToAdd = 0
        // timeText must hold three colon-separated integers; otherwise the indexing or toInt
        // throws.
        val (hour, minute, second) = timeText.split(":").let { Triple(it[0].toInt(), it[1].toInt(), it[2].toInt()) }
        today.setTimeOfDay(hour, minute, second)
        val targetTime = today.time
        // This is negative once the cutoff has passed; for example, now 14:30:00 with cutoff
        // 15:00:00 gives 1800, a TodayHurryUp case.
        val diffSeconds = TimeUnit.SECONDS.convert(targetTime.time - nowTime.time, TimeUnit.MILLISECONDS)
        today.time = nowTime
        val todayIsHoliday = isHoliday(today)

        // 입력한 시간이 [serverTime] 보다 이전 시간으로 계산되면 next day
        while (daysToAdd == 0 && diffSeconds < 0) {
            // The daysToAdd == 0 guard makes this loop run at most once.
            daysToAdd++
            today.add(Calendar.DAY_OF_MONTH, 1)
        }

        // 휴일 체크시에 휴일엔 출고 없음 처리.
        while (checkHoliday && isHoliday(today)) {
            // isHoliday counts Saturdays, Sundays and listed dates; for example, a Friday whose
            // cutoff has passed moves to Saturday, then skips Saturday and Sunday, giving
            // daysToAdd 3 on Monday.
            daysToAdd++
            today.add(Calendar.DAY_OF_MONTH, 1)
        }

        // A shifted date keeps the current time of day, and it is the base for counting business
        // days.
        val serverTime = if (daysToAdd > 0) today.time else nowTime
        val estimatedArrivalDate = businessDay?.let { addBusinessDays(serverTime, it) }

        today.setTimeOfDay()

        return when {
            // dailyEndDate is still today's cutoff here, not the departure day's.
            daysToAdd > 0 -> FastDeliveryDeparture.NotToday(
                dailyEndDate = targetTime,
                departureDiffToday = daysToAdd,
                departureDate = today.time,
                isHoliday = todayIsHoliday,
                estimatedArrivalDate = estimatedArrivalDate
            )
            // 마감까지 1시간 미만 남았을 때.
            diffSeconds > 0 && TimeUnit.SECONDS.toHours(diffSeconds) < 1 -> FastDeliveryDeparture.TodayHurryUp(
                dailyEndDate = targetTime,
                remainTime = diffSeconds,
                isHoliday = todayIsHoliday,
                estimatedArrivalDate = estimatedArrivalDate
            )
            else -> FastDeliveryDeparture.Today(
                dailyEndDate = targetTime,
                remainTime = diffSeconds,
                isHoliday = todayIsHoliday,
                estimatedArrivalDate = estimatedArrivalDate
            )
        }
    }

    /**
     * 영업일 기준으로 날짜 [date] 에 [days]를 더합니다.
     * 영업일 기준 : 일요일과 휴일을 제외한 날이어야 합니다.
     *
     * @param date 기준 시작일
     * @param days 더해야 할 영업일 일수 [days]
     * @return 영업일 기준 날짜
     */
    private suspend fun addBusinessDays(date: Date, days: Int): Date {
        // Saturdays count as business days here, unlike in isHoliday; for example, Friday plus 2
        // counts Saturday, skips Sunday and lands on Monday. Zero or negative days return date
        // unchanged.
        val holidays: Set<String> = getDeliveryHolidays()

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = date

        var count = days
        while (count > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            val currentDateString = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)

            val isWeekend = (dayOfWeek == Calendar.SUNDAY)
            val isHoliday = holidays.contains(currentDateString)

            if (!isWeekend && !isHoliday) {
                count--
            }
        }
        return calendar.time
    }

    /**
     * 배송 휴일 목록 ("yyyy-MM-dd") 을 리턴합니다. 값이 없으면 빈 목록입니다.
     */
    private suspend fun getDeliveryHolidays(): Set<String> {
        // Only the first emission is taken, and a null set becomes empty.
        return preferenceProvider.getStringSet("DELIVERY_HOLIDAYS").map { it?.toSet() }.first() ?: emptySet()
    }

    /**
     * 휴일인지 계산하여 리턴합니다.
     *
     * 1. 배송 휴일 목록에 포함되어있음.
     * 2. 시스템 달력의 주말임.
     */
    private suspend fun isHoliday(calendar: Calendar): Boolean {
        // The holiday set is read again on each call, so queryCalendar's loop reads it once per
        // day it checks.
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(calendar.time)

        return getDeliveryHolidays().contains(dateStr) ||
            calendar[Calendar.DAY_OF_WEEK].let { dayOfWeek ->
                (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY)
            }
    }
}
