/*
 * Opens a coroutineScope and runs a HandwritingSessionCoroutine inside it with the same four
 * values. Because coroutineScope waits for its children, run() returns only after the session and
 * any watcher it launched have finished.
 */
package app.compose.input

import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.coroutineScope

class StylusHandwritingCoroutine(
    val `$this_withStylusHandwriting`: PlatformTextInputSession,
    val `$onInit`: ((GroupClickHandler) -> Unit)?,
    val `$coreState`: HandwritingState,
    val `$session`: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
) {
    suspend fun run() {
        coroutineScope {
            HandwritingSessionCoroutine(
                `$this_withStylusHandwriting`,
                `$onInit`,
                `$coreState`,
                `$session`
            ).run(this)
        }
    }
}
