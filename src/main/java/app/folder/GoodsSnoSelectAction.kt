/*
 * Suspend action that reports the held goods item's goodsSno to onGoodsSelected on each
 * invocation.
 */
package app.folder

import commerce.goods.GoodsItemPresenter

public class GoodsSnoSelectAction(
    public val onGoodsSelected: (Long) -> Unit,
    public val goods: GoodsItemPresenter,
) : suspend () -> Unit {
    public override suspend fun invoke() {
        onGoodsSelected.invoke(goods.goodsSno)
    }
}
