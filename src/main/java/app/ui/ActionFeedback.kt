package app.ui

import android.os.SystemClock
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.launch

/** Clicks that come sooner than this after the last accepted one are dropped. */
private const val THROTTLE_MILLIS = 500L

/**
 * Click gate shared by the throttled modifiers: a click is taken only when the handler of the
 * previous one has finished and [intervalMillis] have passed since it was taken.
 */
private class ClickGate(private val intervalMillis: Long) {
    private var running = false
    private var lastClickAt = 0L

    fun tryEnter(): Boolean {
        val now = SystemClock.uptimeMillis()
        if (running || (lastClickAt != 0L && now - lastClickAt < intervalMillis)) return false
        running = true
        lastClickAt = now
        return true
    }

    fun exit() {
        running = false
    }
}

private fun Modifier.gatedClickable(
    showIndication: Boolean,
    boundedIndication: Boolean,
    intervalMillis: Long,
    onClick: suspend () -> Unit,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    val gate = remember { ClickGate(intervalMillis) }
    val currentOnClick by rememberUpdatedState(onClick)
    val indication = when {
        !showIndication -> null
        boundedIndication -> ripple(bounded = true)
        else -> LocalIndication.current
    }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication,
    ) {
        if (gate.tryEnter()) {
            scope.launch {
                try {
                    currentOnClick()
                } finally {
                    gate.exit()
                }
            }
        }
    }
}

/**
 * Clickable that runs [onClick] in the composition's scope and drops repeated taps: while the
 * previous click is still being handled, and for a short while after it was taken.
 *
 * @param enabled whether a press shows the ripple (the click itself is always taken).
 */
fun Modifier.clickableThrottle(
    enabled: Boolean = true,
    onClick: suspend () -> Unit,
): Modifier = gatedClickable(enabled, boundedIndication = false, intervalMillis = THROTTLE_MILLIS, onClick = onClick)

/**
 * The older throttled clickable: like [clickableThrottle], with the ripple kept inside the bounds
 * of the element when [rippleInBounds] is true; without it no ripple is drawn.
 */
fun Modifier.clickableThrottleLegacy(
    rippleInBounds: Boolean = true,
    onClick: suspend () -> Unit,
): Modifier = gatedClickable(rippleInBounds, boundedIndication = true, intervalMillis = THROTTLE_MILLIS, onClick = onClick)

/**
 * Clickable whose handler is a suspend function run in the composition's scope; taps made while
 * it is still running are dropped.
 *
 * @param enabled whether a press shows the ripple.
 */
fun Modifier.suspendClickable(
    enabled: Boolean = true,
    onClick: suspend () -> Unit,
): Modifier = gatedClickable(enabled, boundedIndication = false, intervalMillis = 0L, onClick = onClick)

/**
 * [clickableThrottle] only while [enabled]; otherwise the element takes no clicks.
 */
fun Modifier.conditionalClickable(
    enabled: Boolean,
    onClick: suspend () -> Unit,
): Modifier = if (enabled) clickableThrottle(onClick = onClick) else this
