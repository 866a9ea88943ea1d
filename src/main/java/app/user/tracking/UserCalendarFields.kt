package app.user.tracking

import com.meltatec.arch.user.entity.User
import java.util.Calendar
import java.util.Date

// Returns the given calendar field of the date, or null for anonymous users and unsupported fields.
fun User.calendarField(
    date: Date?,
    field: Int,
): Int? {
    // Anonymous users never expose date parts, whatever date is passed.
    if (isAnonymous) {
        return null
    }
    // MONTH comes back zero-based, exactly as Calendar reports it.
    if (!listOf(
            Calendar.YEAR,
            Calendar.MONTH,
            Calendar.DATE
        ).contains(field)
    ) {
        return null
    }
    return date?.let {
        // Uses the default time zone.
        val calendar = Calendar.getInstance()
        calendar.time = it
        calendar.get(field)
    }
}
