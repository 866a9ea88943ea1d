/*
 * Suspend action that calls execute on the wrapped GoodsItemPresenter each time it is invoked.
 */
package app.delivery.ui3

import commerce.goods.GoodsItemPresenter

internal class SimpleActionLambda(val action: GoodsItemPresenter) : suspend () -> Unit {
    override suspend operator fun invoke() {
        action.execute()
    }
}
