package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's date conversions: days as "yyyy-MM-dd" (request parameters, stored days) and the
 * backend's ISO 8601 date-times ("2024-05-01T10:00:00+09:00", with or without the offset's colon,
 * milliseconds or a trailing Z).
 */
object DateFormatter {

    private const val DAY_PATTERN = "yyyy-MM-dd"

    private val ISO_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        DAY_PATTERN,
    )

    /** [date] as its day in the device's time zone, "yyyy-MM-dd". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(date)

    /** The instant an ISO 8601 date-time (or a bare "yyyy-MM-dd" day) names; null if none fits. */
    @JvmStatic
    fun parse(text: String): Date? {
        for (pattern in ISO_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            try {
                return format.parse(text) ?: continue
            } catch (e: ParseException) {
                continue
            } catch (e: IllegalArgumentException) {
                continue
            }
        }
        return null
    }

    /** Same as [parse]. */
    @JvmStatic
    fun parseDate(text: String): Date? = parse(text)

    /**
     * Whole calendar days from [from]'s day to [to]'s day in the device's time zone, counted from
     * the later to the earlier: a deadline tomorrow at 00:30 is 1 day from today at 23:00.
     */
    @JvmStatic
    fun daysBetween(to: Date, from: Date): Int {
        val diff = startOfDay(to) - startOfDay(from)
        return Math.round(diff / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    /** True when both instants fall on the same calendar day in the device's time zone. */
    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean = startOfDay(first) == startOfDay(second)

    private fun startOfDay(date: Date): Long =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
}
