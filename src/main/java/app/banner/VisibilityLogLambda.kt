package app.banner

import o2.n1_2

// Reports the current page and whether both states are true to the latest callback.
internal class VisibilityLogLambda(
    private val viewModel: sc.h_2,
    private val callback: n1_2<(Int, Boolean) -> Unit>,
    private val visibleState: n1_2<Boolean>,
    private val attachedState: n1_2<Boolean>,
) {
    suspend operator fun invoke() {
        // Values are read when this runs, not when it is built. The flag is true only if both
        // states are true.
        callback.value(viewModel.w(), visibleState.value && attachedState.value)
    }
}
