/*
 * Wraps a presenter as a suspend lambda that reports its impression when invoked.
 */
package compose.content

import commerce.goods.GoodsItemPresenter

// 아이템 프레젠터 호출 참조
class SuspendCallReference(private val presenter: GoodsItemPresenter) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.onImpression()
    }
}
