/*
 * Opens the share dialog for a URL and shows the web view again unless in picture-in-picture. It
 * then clears the given flag after short delays.
 */
package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.extension.showShareDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

internal suspend fun IxmeRioPlayerActivity.showShareSheetAndUnlock(
    ixmeRioPlayerActivity: IxmeRioPlayerActivity,
    atomicBoolean: AtomicBoolean,
    url: String
) {
    ixmeRioPlayerActivity.showShareDialog(url)
    delay(1L)
    if(!isPipMode) showWebView()
    delay(100L)
    // Clearing the flag last keeps it set for roughly 100 ms after the web view is shown.
    atomicBoolean.set(false)
}
