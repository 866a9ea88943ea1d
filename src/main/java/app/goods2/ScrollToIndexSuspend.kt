package app.goods2

import ui.n0_2

/**
 * Forwards the stored index to owner.f, always with 0 as second argument.
 */
internal class ScrollToIndexSuspend(
    private val owner: n0_2,
    private val index: Int
) {
    suspend operator fun invoke() {
        owner.f(index, 0)
    }
}
