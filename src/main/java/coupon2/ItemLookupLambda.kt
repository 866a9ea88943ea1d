/*
 * Maps a list index to the transformed item at that index.
 */
package coupon2

class ItemLookupLambda(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int) = transform(items[index])
}
