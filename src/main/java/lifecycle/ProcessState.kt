package lifecycle

import java.util.concurrent.atomic.AtomicInteger

/**
 * Whether the app's process is in the foreground: ActivityTracker sets it when the first
 * non-excluded activity starts and when the last one stops.
 */
object ProcessState {
    const val BACKGROUND = 0
    const val FOREGROUND = 1

    val current: AtomicInteger = AtomicInteger(BACKGROUND)
}
