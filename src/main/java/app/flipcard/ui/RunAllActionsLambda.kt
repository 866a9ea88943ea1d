package app.flipcard.ui

import commerce.goods.GoodsItemPresenter

class RunAllActionsLambda(
    private val actions: List<GoodsItemPresenter>
) : suspend () -> Unit {

    /**
     * Runs select (the display log) on each presenter in list order. An empty list does nothing.
     */
    override suspend fun invoke() {
        actions.forEach { action ->
            action.select()
        }
    }
}
