/*
 * Keys each goods item by its goodsSno, ignoring the index it sits at.
 */
package compose.content

import commerce.goods.GoodsItemPresenter

internal class GoodsSnoKeyFunction : Function2<Int, GoodsItemPresenter, Any> {
    override fun invoke(index: Int, item: GoodsItemPresenter): Any = item.goodsSno
}
