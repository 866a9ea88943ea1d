/*
 * Adds a click handler that drops repeat taps. A one-slot array, remembered per composition, keeps
 * the last handled tap's time on the monotonic clock.
 */
package gesture

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Like [onTap], but taps within 500 ms of the last handled one are dropped. */
fun Modifier.debouncedClickable(showIndication: Boolean, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    clickable(interactionSource = null, indication = if (showIndication) ripple() else null) {
        val now = SystemClock.elapsedRealtime()
        // With the last handled tap at 1,000 ms, a tap at 1,400 ms is dropped and one at 1,500 ms
        // runs.
        if (now - lastClick[0] >= 500L) {
            lastClick[0] = now
            onClick()
        }
    }
}
