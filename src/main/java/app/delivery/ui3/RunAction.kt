package app.delivery.ui3

import commerce.goods.GoodsItemPresenter

/**
 * Wraps the invocation.
 *
 * @param task The presenter to reload.
 */
internal class RunAction(private val task: GoodsItemPresenter) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Nothing is caught here; any exception propagates to the caller.
        task.refresh()
    }
}
