/*
 * Maps a list position to the transform of the item there; an out-of-range index throws.
 */
package app.market.ui2

class IndexedMapLambda(
    @JvmField val items: List<*>,
    @JvmField val transform: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
