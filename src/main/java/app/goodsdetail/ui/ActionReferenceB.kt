package app.goodsdetail.ui

import goodsdetail.discount.AblyPayState

/**
 * Wraps onSavePoint on the point contract as a suspend action value.
 */
class ActionReferenceB(
    val receiver: AblyPayState.PointContract
) {
    suspend operator fun invoke() {
        receiver.onSavePoint()
    }
}
