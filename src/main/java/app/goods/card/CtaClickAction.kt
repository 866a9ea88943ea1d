package app.goods.card

import commerce.goods.GoodsItemPresenter

// Lambda wrapper
class CtaClickAction(
    private val receiver: GoodsItemPresenter
) : Function0<kotlin.Unit> {
    /**
     * Every CTA click goes to the presenter's onClickCta.
     */
    override fun invoke() {
        receiver.onClickCta()
    }
}
