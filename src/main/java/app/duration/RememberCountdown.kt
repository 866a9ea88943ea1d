/*
 * Remembers a CountdownTimer per deadline and drives it with CountdownEffect. The enabled flag is
 * read from the application context only when it implements FlowSource.
 */
package app.duration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.FlowSource

@Composable
fun rememberCountdown(
  deadlineMillis: Long,
  interval: Long = 10L
): CountdownTimer {
  // A new deadline creates a fresh timer, which drops the previous timer's state.
  val timer = remember(deadlineMillis) { CountdownTimer(deadlineMillis) }

  val app = LocalContext.current.applicationContext
  val enabledFlow = (app as? FlowSource)?.enabled

  val isEnabled by enabledFlow?.collectAsStateWithLifecycle() ?: remember { mutableStateOf(value = false) }

  val finalInterval = remember(isEnabled, interval) {
    // When enabled, the interval becomes at least 1000 ms, so the default 10 becomes 1000. When
    // disabled, the interval is unchanged.
    if (isEnabled) interval.coerceAtLeast(1000) else interval
  }
  CountdownEffect(
    calculable = timer,
    durationMillis = finalInterval,
    enabled = timer.running
  )
  return timer
}
