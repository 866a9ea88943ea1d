/*
 * Looks up the item at an index and passes it to onItem.
 */
package app.ui.filter

internal class ListItemAt(
    private val items: List<Any?>,
    private val onItem: Function1<Any?, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = items[index].run(onItem)
}
