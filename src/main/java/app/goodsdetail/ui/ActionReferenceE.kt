package app.goodsdetail.ui

import goodsdetail.discount.AblyPayState

/**
 * Wraps openDeeplink on the contract so it can be passed around as a suspend action value.
 */
class ActionReferenceE(
    val receiver: AblyPayState.AblyPayContract
) {
    suspend operator fun invoke() {
        receiver.openDeeplink()
    }
}
