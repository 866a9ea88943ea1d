/*
 * Turns a grid index into a key by looking up the goods item there and passing it, with the index,
 * to the goodsSno key function.
 */
package compose.content

import commerce.goods.GoodsItemPresenter

internal class IndexedKeyAdapter(
    private val keyFunction: GoodsSnoKeyFunction,
    private val items: List<GoodsItemPresenter>,
) : Function1<Int, Any> {

    override fun invoke(index: Int) = keyFunction(index, items[index])
}
