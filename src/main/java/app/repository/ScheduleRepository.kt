package app.repository

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import java.util.Calendar

interface ScheduleRepository {
    /**
     * days may be null, but startDate is required and has no default.
     * The fast-delivery departure for [startDate] (today, hurry up, or the next open day).
     */
    suspend fun loadSchedule(
        days: Int?,
        startDate: Calendar
    ): FastDeliveryDeparture
}
