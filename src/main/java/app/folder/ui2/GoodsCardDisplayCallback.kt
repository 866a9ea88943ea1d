/*
 * Suspending callback that invokes select on the goods presenter when called.
 */
package app.folder.ui2

import commerce.goods.GoodsItemPresenter

class GoodsCardDisplayCallback(
    private val receiver: GoodsItemPresenter,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.select()
    }
}
