/*
 * Builds Korean delivery-promise labels from a FastDeliveryDeparture, each read through a
 * remembered derivedStateOf. The third-party label also collects the view model's ruralState. When
 * ruralState is true, an explicit arrival date two days after the departure-based date replaces
 * each branch's default wording. Deadlines are formatted in the Asia/Seoul time zone with Korean
 * locale, so 18:00 renders as "오후 6시".
 */
package app.goods.option

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import delivery.date.deliveryDateFrom
import delivery.date.plusTwoDays
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.compose.runtime.collectAsState
import syrolix.SyroLixViewModel

@Composable
fun thirdPlDeliveryLabel(
    getThirdPlDeliveryDeparture: () -> FastDeliveryDeparture,
    thirdPlDeliveryInfoState: SyroLixViewModel
): String {
    // remember has no keys, so the getter captured on first composition is the one read from then
    // on.
    val todayBindInfoProvider = remember {
        derivedStateOf { getThirdPlDeliveryDeparture() }
    }
    val ruralState = thirdPlDeliveryInfoState.ruralState.collectAsState()
    val truckCheckNumber = todayBindInfoProvider.value
    val todayBindInfoProvidernew = ruralState.value
    val deliveryDate = Date()
    // Null when ruralState is false, which makes every branch below fall back to its own default
    // wording.
    val ddmmyy =
        if (todayBindInfoProvidernew) SimpleDateFormat(
            "M/d(EEE)",
            Locale.KOREA
        ).format(truckCheckNumber.deliveryDateFrom(deliveryDate).plusTwoDays()) + " 도착" else null
    val label = when (truckCheckNumber) {
        is FastDeliveryDeparture.Today, is FastDeliveryDeparture.TodayHurryUp -> {
            val thirdPlEndDate = truckCheckNumber.dailyEndDate
            // A null dailyEndDate leaves time empty, so the label starts with " 전 주문 시" alone.
            val time = thirdPlEndDate?.let {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
                calendar.time = thirdPlEndDate
                // A deadline of 23:59 is shown as midnight
                if (calendar[Calendar.HOUR_OF_DAY] == 23 && calendar[Calendar.MINUTE] == 59) "밤 12시" else SimpleDateFormat(
                    "a h시",
                    Locale.KOREA
                ).apply { timeZone = calendar.timeZone }.format(thirdPlEndDate)
            }
            "${time.orEmpty()} 전 주문 시 ${ddmmyy ?: "내일 도착"}"
        }

        is FastDeliveryDeparture.NotToday -> {
            // With ruralState false, the date comes from deliveryDateFrom(today) without the
            // two-day shift.
            val string =
                "지금 주문하면 " + (ddmmyy
                    ?: "모레 ${
                        SimpleDateFormat(
                            "M/d(EEE)",
                            Locale.KOREA
                        ).format(truckCheckNumber.deliveryDateFrom(deliveryDate))
                    } 도착")
            string
        }

        else -> ddmmyy.orEmpty()
    }
    return label
}

@Composable
fun syroLixLabel(getSyroLixDeparture: () -> Triple<FastDeliveryDeparture, Int?, String?>): String {
    val todayBindInfoProvider = remember {
        derivedStateOf { getSyroLixDeparture() }
    }
    val syroLix = todayBindInfoProvider.value
    // Today and TodayHurryUp give the same text, and any other subtype gives an empty label.
    return when (syroLix.first) {
        is FastDeliveryDeparture.Today -> {
            val time = SimpleDateFormat(
                "a h시",
                Locale.KOREA
            ).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }.format((syroLix.first as FastDeliveryDeparture.Today).dailyEndDate)
            "$time 전 주문하면 오늘 출발!"
        }

        is FastDeliveryDeparture.NotToday -> {
            // second == 1 gives "내일". Otherwise third is joined with "요일에", so "화" yields "화요일에"
            // and a null third yields "요일에" alone.
            val weekName =
                if (syroLix.second == 1)
                    "내일"
                else
                    (syroLix.third ?: "") + "요일에"
            "주문 마감으로 $weekName 출발!"
        }

        is FastDeliveryDeparture.TodayHurryUp -> {
            val time = SimpleDateFormat(
                "a h시",
                Locale.KOREA
            ).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }.format((syroLix.first as FastDeliveryDeparture.TodayHurryUp).dailyEndDate)
            "$time 전 주문하면 오늘 출발!"
        }

        else -> ""
    }
}
