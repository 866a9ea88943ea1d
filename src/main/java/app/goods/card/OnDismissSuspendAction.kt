package app.goods.card

import commerce.goods.GoodsItemPresenter

// Suspend click action: notifies the presenter, then runs the optional callback
class OnDismissSuspendAction(
    private val viewModel: GoodsItemPresenter,
    private val onDone: (() -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The presenter is told first. onDone runs afterwards and is skipped when null.
        viewModel.setPosition(null)
        onDone?.invoke()
    }
}
