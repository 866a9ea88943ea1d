/*
 * Suspend callback that forwards each call to the presenter's onItemClick.
 */
package banner

import commerce.goods.GoodsItemPresenter

internal class PlainClickAdapter(
    private val target: GoodsItemPresenter,
) : suspend () -> Unit {
    override suspend fun invoke() {
        target.onItemClick()
    }
}
