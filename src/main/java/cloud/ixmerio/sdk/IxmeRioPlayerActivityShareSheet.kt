package cloud.ixmerio.sdk

import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

// Hands the share data to the app's handler, shows the web view again unless in PiP, then releases the share lock.
private suspend fun shareSheet(
    activity: IxmeRioPlayerActivity,
    inlineActivity: IxmeRioPlayerActivity,
    lock: AtomicBoolean,
    data: IxmeRioPlayerShareData
) {
    // If no handler is set, nothing is shared, but the log line, web view step and lock release
    // still run.
    IxmeRio.handler?.handleShare(activity, data)
    IxmeRio.logInternal("IxmeRioLogType.CALLBACK", "handleShare >> $data")
    delay(1L)
    if (inlineActivity.isPipMode.not()) {
        inlineActivity.showWebView()
    }
    delay(100L)
    lock.set(false)
}
