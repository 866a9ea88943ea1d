/*
 * Adapts a presenter into a suspend function that calls its refresh on each invocation.
 */
package banner

import commerce.goods.GoodsItemPresenter

class ActionSuspendLambda(
    private val action: GoodsItemPresenter
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        action.refresh()
    }
}
