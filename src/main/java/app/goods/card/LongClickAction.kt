/*
 * Function0 wrapper that calls the presenter's onBadgeClick; GoodsCardContent uses it as the
 * card's long click.
 */
package app.goods.card

import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class LongClickAction(
    private val receiver: GoodsItemPresenter
) : Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.onBadgeClick()
    }
}
