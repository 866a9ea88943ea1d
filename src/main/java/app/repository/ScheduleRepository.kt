package app.repository

import java.util.Calendar

interface ScheduleRepository {
    /**
     * days may be null, but startDate is required and has no default.
     */
    suspend fun loadSchedule(
        days: Int?,
        startDate: Calendar
    ): Any?
}
