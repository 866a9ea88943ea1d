package app.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Names for files the app writes, taken from the time of writing.
 */
object DurationFormatter {
    /** A name for a file written at [timeMillis]: its local date and time to the millisecond, then [extension]. */
    fun formatName(timeMillis: Long, extension: String): String =
        SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(timeMillis)) + extension
}
