/*
 * Moves a Date forward by whole calendar days in the Asia/Seoul zone. plusTwoDays always adds two
 * days. deliveryDateFrom adds two days for a NotToday departure and one day for any other.
 */
package delivery.date

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Date.plusTwoDays(): Date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).run {
    this.time = this@plusTwoDays
    this.add(Calendar.DAY_OF_MONTH, 2)
    this.time
}

fun FastDeliveryDeparture.deliveryDateFrom(now: Date): Date {
    val datePlus = when (this) {
        is FastDeliveryDeparture.NotToday -> 2
        else -> 1
    }

    return Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).run {
        this.time = now
        // Calendar.add rolls the month over while keeping the clock time, so Jan 31 10:00 plus one
        // day gives Feb 1 10:00.
        this.add(Calendar.DAY_OF_MONTH, datePlus)
        this.time
    }
}
