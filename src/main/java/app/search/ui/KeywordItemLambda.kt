/*
 * Gives the content type for an index by passing the item at that index to the function.
 */
package app.search.ui

class KeywordItemLambda(
    private val items: List<Any>,
    private val contentType: (Any) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
