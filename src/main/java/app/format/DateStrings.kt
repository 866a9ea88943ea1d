package app.format

import app.util.DateFormatter
import java.util.Date

/** The date's day in the device's time zone, "yyyy-MM-dd", as the trackers' user attributes send it. */
fun Date.toDateString(): String = DateFormatter.format(this)
