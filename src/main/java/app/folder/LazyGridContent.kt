/*
 * Fills the goods grid. A header made from goodsCount, with the 3-cell span, goes to the scope's
 * e. A count, a key lambda, a content type lambda and SelectableGoodsContent then go to g.
 * goodsList is read once per call, so all of these refer to that one list.
 */
package app.folder

import commerce.goods.GoodsItemPresenter

public class LazyGridContent(
    public val goodsCount: Int,
    public val goodsList: Function0<*>,
    public val selectedGoodsSnos: Function0<*>,
    public val onGoodsClick: Function1<*, *>,
) : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
    public override fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
        val spanProvider = FullLineSpanProvider()
        val header = GoodsCountHeader(goodsCount)
        androidx.compose.foundation.lazy.grid.LazyGridScope.e(scope, spanProvider, androidx.compose.runtime.internal.ComposableLambdaImpl(2146260792, true, header), 5)
        val goods = goodsList.invoke() as List<*>
        val keySelector = ItemKeyOrMutedSelector(0)
        val zeroKey = ZeroGoodsKey()
        val size = goods.size
        val itemKey = GoodsItemKey(keySelector, goods)
        // Every index maps to 0, so all goods items share one content type.
        val contentType = { index: Int -> zeroKey(goods[index] as GoodsItemPresenter) }
        val itemContent = SelectableGoodsContent(goods, selectedGoodsSnos, onGoodsClick)
        scope.g(size, itemKey, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(699646206, true, itemContent))
    }
}
