package app.util

import java.util.Calendar
import java.util.Date

/** True when both instants fall on the same calendar day in the device's time zone. */
fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

@JvmName("isSameDayAs")
fun Date.isSameDay(other: Date): Boolean = isSameDay(this, other)
