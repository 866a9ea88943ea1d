/*
 * Runs one stylus-handwriting input session for a text-input view. It wraps the view in a
 * DateComposer and builds a GroupClickHandler from the view, a LocalToScreenLambda matrix callback
 * and that context. When stylus handwriting is supported, it also launches a watcher coroutine in
 * the given scope. The handler is published on the shared HandwritingState only while
 * startInputMethod is running.
 */
package app.compose.input

import androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HandwritingSessionCoroutine(
    val `$this_withStylusHandwriting`: PlatformTextInputSession,
    val `$onInit`: ((GroupClickHandler) -> Unit)?,
    val `$coreState`: HandwritingState,
    val `$session`: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
) {
    suspend fun run(`$this$d`: CoroutineScope) {
        val currentView = `$this_withStylusHandwriting`.view
        val context = DateComposer(currentView)
        val sessionScope = GroupClickHandler(
            `$this_withStylusHandwriting`.view,
            LocalToScreenLambda(`$session`),
            context
        )
        if (isStylusHandwritingSupported) {
            `$this$d`.launch {
                StylusHandwritingWatcherCoroutine(
                    `$coreState`,
                    context
                ).run(this)
            }
        }
        // onInit runs before the handler is published, so the handler is fully configured by the
        // time coreState exposes it.
        `$onInit`?.invoke(sessionScope)
        with(`$coreState`) {
            handler = sessionScope
            try {
                `$this_withStylusHandwriting`.startInputMethod(sessionScope)
            } finally {
                // Cleared in finally so coreState drops the handler even when the session is
                // cancelled or throws.
                handler = null
            }
        }
    }
}
