package cloud.ixmerio.sdk

import android.content.Intent
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

// Opens the share intent, shows the web view again unless in PiP, then releases the share lock.
private suspend fun shareCustomDialogShareSheet(
    activity: IxmeRioPlayerActivity,
    inlineActivity: IxmeRioPlayerActivity,
    lock: AtomicBoolean,
    shareIntent: Intent
) {
    activity.startActivity(shareIntent)
    // Waits 1 ms after starting the share intent, before the web view is shown again.
    delay(1L)
    if (inlineActivity.isPipMode.not()) {
        inlineActivity.showWebView()
    }
    // The lock is cleared last, 100 ms after the web view step.
    delay(100L)
    lock.set(false)
}
