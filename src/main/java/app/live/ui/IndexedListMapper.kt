/*
 * Treats the argument as a position in items and returns mapper applied to that element.
 */
package app.live.ui

class IndexedListMapper(
    val mapper: (Any?) -> Any?,
    val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // A non-Number index fails the cast, and a position outside items throws.
        val position = (index as Number).toInt()
        val item = this.items[position]
        return this.mapper(item)
    }
}
