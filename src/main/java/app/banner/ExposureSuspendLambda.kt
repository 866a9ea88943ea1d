/*
 * Reports the pager's current page to the latest exposure callback, marking it exposed only when
 * both the enabled and visible flags are true.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

class ExposureSuspendLambda(
    private val tracker: PagerState,
    private val onEvent: MutableState<(Int, Boolean) -> Unit>,
    private val enabledState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
) {

    suspend fun invokeSuspend() {
        onEvent.value(
            tracker.currentPage,
            enabledState.value && visibleState.value,
        )
    }
}
