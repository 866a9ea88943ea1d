/*
 * Looks up the item at an index and returns the mapper's result for it.
 */
package app.market.ui2

class ListItemLambda(
    @JvmField val mapper: (Any?) -> Any?,
    @JvmField val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
