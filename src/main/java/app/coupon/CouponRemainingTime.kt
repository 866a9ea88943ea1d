package app.coupon

import com.meltatec.feature.ably.domain.dto.Coupon
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The time left until the coupon ends, in whole days, else hours, else minutes (at least one),
 * each written with its format (one %1$s argument); "" when it has no end or has ended.
 */
fun Coupon.getRemainingTimeText(dayFormat: String, hourFormat: String, minuteFormat: String): String {
    val remainingMillis = (finishedAt ?: return "").time - Date().time
    if (remainingMillis < 0) return ""
    val days = TimeUnit.MILLISECONDS.toDays(remainingMillis)
    if (days > 0) return dayFormat.format(days.toString())
    val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
    if (hours > 0) return hourFormat.format(hours.toString())
    return minuteFormat.format(TimeUnit.MILLISECONDS.toMinutes(remainingMillis).coerceAtLeast(1).toString())
}
