package timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.duration.CountdownTimer

/** A ticking countdown to [deadlineMillis] (app.duration's timer) with the tag's display rules. */
@Composable
fun rememberCountdown(deadlineMillis: Long): Countdown {
    val timer = app.duration.rememberCountdown(deadlineMillis)
    return remember(timer) { Countdown(timer) }
}

class Countdown(private val timer: CountdownTimer) {
    /** A day or more left: shown as days. */
    val isDayFormat: Boolean get() = timer.days > 0

    /** Less than an hour left. */
    val isUrgent: Boolean get() = !isDayFormat && timer.hours == 0L

    fun format(isUrgent: Boolean, isDayFormat: Boolean): String = when {
        isDayFormat -> "${timer.days}일 남음"
        isUrgent -> "%02d : %02d 남음".format(timer.minutes, timer.seconds)
        else -> "${timer.formatRemaining()} 남음"
    }
}
