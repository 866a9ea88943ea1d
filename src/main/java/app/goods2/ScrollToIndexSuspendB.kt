package app.goods2

import ui.n0_2

internal class ScrollToIndexSuspendB(
    private val owner: n0_2,
    private val index: Int
) {
    /**
     * Same call as ScrollToIndexSuspend: owner.f with the index and 0.
     */
    suspend operator fun invoke() {
        owner.f(index, 0)
    }
}
