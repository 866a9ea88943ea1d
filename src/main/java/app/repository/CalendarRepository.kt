package app.repository

import app.functions.g_2
import java.util.Calendar
import java.util.TimeZone

interface CalendarRepository {

    fun observeToday(): g_2<String>

    fun observeWeek(): g_2<String>

    fun observeMonth(): g_2<String>

    fun observeYear(): g_2<String>

    /**
     * asOf defaults to the current time in the Asia/Seoul zone, not the device's zone.
     */
    suspend fun queryCalendar(
        key: String,
        maxItems: Int?,
        asOf: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")),
        includeArchived: Boolean = true
    ): Any?
}
