/*
 * Suspend wrapper whose only step is setPosition(null) on the presenter.
 */
package app.goods.card

import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class SuspendHandlerAction(
    private val receiver: GoodsItemPresenter
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.setPosition(null)
    }
}
