/*
 * Applies the given function to the list element at an index; an out-of-range index throws.
 */
package compose.content

internal class ListItemInvoker(
    private val items: List<Any?>,
    private val function: Function1<Any?, Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int) = function.invoke(items[index])
}
