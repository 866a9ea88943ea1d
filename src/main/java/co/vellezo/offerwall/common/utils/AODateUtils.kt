package co.vellezo.offerwall.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Date helpers shared by the SDK. */
object AODateUtils {
    /** The server's date format, e.g. "2024-05-01T12:30:00+0900". */
    val yyyy_MM_dd_T_HH_mm_ssZ = AODateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    /** Whole days passed since date (negative when date is in the future). */
    fun daysLeft(date: Date): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.time)
}

/** A date pattern that formats and parses; each call uses its own formatter, so it is thread-safe. */
class AODateFormat(private val pattern: String) {
    private fun formatter() = SimpleDateFormat(pattern, Locale.US)

    fun format(date: Date): String = formatter().format(date)

    /** Parses text to a Date; throws ParseException when it does not match the pattern. */
    fun parseDate(text: String): Date = formatter().parse(text)
        ?: throw java.text.ParseException("Unparseable date: $text", 0)

    /** Parses text to epoch milliseconds; throws ParseException when it does not match. */
    fun parse(text: String): Long = parseDate(text).time
}
