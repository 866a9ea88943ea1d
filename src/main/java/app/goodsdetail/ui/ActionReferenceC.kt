package app.goodsdetail.ui

import goodsdetail.discount.AblyPayState

/**
 * Wraps a single contract call so it can be passed around as a suspend action value.
 */
class ActionReferenceC(
    val receiver: AblyPayState.AblyPayContract
) {
    /**
     * Suspends for as long as onCheckChanged does.
     */
    suspend operator fun invoke() {
        receiver.onCheckChanged()
    }
}
