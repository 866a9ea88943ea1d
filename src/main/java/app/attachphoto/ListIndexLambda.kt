/*
 * Returns null for every index, yet reading items[p1] still throws when the index is out of range.
 */
package app.attachphoto

class ListIndexLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
