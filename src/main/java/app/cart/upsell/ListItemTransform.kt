/*
 * Maps a list position to the transform's result for the element at that position.
 */
package app.cart.upsell

class ListItemTransform(
    private val items: List<*>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = transform(items[position])
}
