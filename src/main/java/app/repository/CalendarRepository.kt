/*
 * Declares four flows of nullable strings and one suspending query that returns a
 * FastDeliveryDeparture.
 */
package app.repository

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.TimeZone

interface CalendarRepository {

    fun observeToday(): Flow<String?>

    fun observeWeek(): Flow<String?>

    fun observeMonth(): Flow<String?>

    fun observeYear(): Flow<String?>

    /**
     * asOf defaults to the current time in the Asia/Seoul zone, taken at each call that omits it;
     * includeArchived defaults to true.
     */
    suspend fun queryCalendar(
        key: String,
        maxItems: Int?,
        asOf: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")),
        includeArchived: Boolean = true
    ): FastDeliveryDeparture
}
