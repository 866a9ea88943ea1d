package app.folder

/**
 * A header spanning a full line, then one selectable item per goods entry.
 */
public class LazyGridContent(
    public val goodsCount: Int,
    public val goodsList: Function0<*>,
    public val selectedGoodsSnos: Function0<*>,
    public val onGoodsClick: Function1<*, *>,
) : Function1<z1.n0_2, Unit> {
    public override fun invoke(scope: z1.n0_2) {
        val spanProvider = FullLineSpanProvider()
        val header = GoodsCountHeader(goodsCount)
        z1.n0_2.e(scope, spanProvider, w2.b_2(2146260792, header, true), 5)
        val goods = goodsList.invoke() as List<*>
        // Variant 0 keys items by the presenter's hashCode, so equal presenters get equal keys.
        val keySelector = ItemKeyOrMutedSelector(0)
        // Every goods item gets content type 0.
        val zeroKey = ZeroGoodsKey()
        val size = goods.size
        val itemKey = GoodsItemKey(keySelector, goods)
        val contentType = a4.e1_2(1, zeroKey, goods)
        val itemContent = SelectableGoodsContent(goods, selectedGoodsSnos, onGoodsClick)
        scope.g(size, itemKey, contentType, w2.b_2(699646206, itemContent, true))
    }
}
