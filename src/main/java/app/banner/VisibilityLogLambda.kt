package app.banner

import androidx.compose.runtime.MutableState

// Reports the current page and whether both states are true to the latest callback.
internal class VisibilityLogLambda(
    private val viewModel: androidx.compose.foundation.pager.PagerState,
    private val callback: MutableState<(Int, Boolean) -> Unit>,
    private val visibleState: MutableState<Boolean>,
    private val attachedState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Values are read when this runs, not when it is built. The flag is true only if both
        // states are true.
        callback.value(viewModel.currentPage, visibleState.value && attachedState.value)
    }
}
