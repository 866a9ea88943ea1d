/*
 * A suspend callback that resets the presenter's position to null.
 */
package banner

import commerce.goods.GoodsItemPresenter

class ClearStateSuspendLambda(
    val presenter: GoodsItemPresenter,
) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.setPosition(null)
    }
}
