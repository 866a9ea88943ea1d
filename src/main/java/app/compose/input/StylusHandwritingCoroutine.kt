package app.compose.input

import a4.f4_2
import kotlinx.coroutines.coroutineScope

class StylusHandwritingCoroutine(
    val `$this_withStylusHandwriting`: f4_2,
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
