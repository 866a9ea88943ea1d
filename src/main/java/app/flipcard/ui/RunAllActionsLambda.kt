package app.flipcard.ui

import commerce.goods.GoodsItemPresenter

class RunAllActionsLambda(
    private val actions: List<GoodsItemPresenter>
) : suspend () -> Unit {

    /**
     * Runs perform on each presenter in list order. An empty list does nothing.
     */
    override suspend fun invoke() {
        actions.forEach { action ->
            action.perform()
        }
    }
}
