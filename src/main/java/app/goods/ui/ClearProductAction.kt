package app.goods.ui

import commerce.goods.GoodsItemPresenter

class ClearProductAction(private val product: GoodsItemPresenter) : () -> Unit {
    override fun invoke() {
        // Each call passes null to the held presenter's setPosition (its click).
        product.setPosition(null)
    }

}
