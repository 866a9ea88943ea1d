package app.goods.card

import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class CtaClickAction(
    private val receiver: GoodsItemPresenter
) : Function0<kotlin.Unit> {
    /**
     * Every CTA click goes to the presenter's refresh, which runs the CTA button action.
     */
    override fun invoke() {
        receiver.refresh()
    }
}
