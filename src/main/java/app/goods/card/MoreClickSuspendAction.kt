/*
 * Suspend wrapper that calls the presenter's onItemClick; it serves as the card's 40dp top-end tap
 * handler.
 */
package app.goods.card

import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class MoreClickSuspendAction(
    private val receiver: GoodsItemPresenter
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onItemClick()
    }
}
