package cloud.ixmerio.sdk

import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

// Runs the share callback, shows the web view again unless in PiP, then releases the share lock.
private suspend fun shareSheetCallback(
    callback: () -> Unit,
    activity: IxmeRioPlayerActivity,
    lock: AtomicBoolean
) {
    callback()
    delay(1L)
    if (activity.isPipMode.not()) {
        activity.showWebView()
    }
    delay(100L)
    // The lock is released last, 100 ms after the web view step.
    lock.set(false)
}
