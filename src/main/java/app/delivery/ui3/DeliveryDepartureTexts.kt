package app.delivery.ui3

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import delivery.date.deliveryDateFrom
import delivery.date.plusTwoDays
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The departure with its day difference and departure weekday, as the today-departure texts read
 * them (GoodsOptionComponentSyroLix builds the same); both are null unless it is NotToday.
 */
internal fun FastDeliveryDeparture.withDepartureDay(): Triple<FastDeliveryDeparture, Int?, String?> {
    val notToday = this as? FastDeliveryDeparture.NotToday
    return Triple(this, notToday?.departureDiffToday, notToday?.let { SimpleDateFormat("E", Locale.KOREA).format(it.departureDate) })
}

/**
 * When a third-party delivery ordered now arrives (as thirdPlDeliveryLabel words it): in a rural
 * area ([isRuralArea]) two days after the delivery date; otherwise the day after tomorrow with its
 * date once today's departure has closed ([isNotToday]), else tomorrow.
 */
internal fun arrivalDateText(departure: FastDeliveryDeparture, isRuralArea: Boolean, isNotToday: Boolean): String {
    val now = Date()
    val format = SimpleDateFormat("M/d(EEE)", Locale.KOREA)
    return when {
        isRuralArea -> format.format(departure.deliveryDateFrom(now).plusTwoDays())
        isNotToday -> "모레 " + format.format(departure.deliveryDateFrom(now))
        else -> "내일"
    }
}
