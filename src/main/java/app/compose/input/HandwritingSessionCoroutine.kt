package app.compose.input

import a4.f4_2
import h2.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HandwritingSessionCoroutine(
    val `$this_withStylusHandwriting`: f4_2,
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
        if (b_2.a) {
            `$this$d`.launch {
                StylusHandwritingWatcherCoroutine(
                    `$coreState`,
                    context
                ).run(this)
            }
        }
        `$onInit`?.invoke(sessionScope)
        with(`$coreState`) {
            handler = sessionScope
            try {
                `$this_withStylusHandwriting`.a(sessionScope)
            } finally {
                handler = null
            }
        }
    }
}
