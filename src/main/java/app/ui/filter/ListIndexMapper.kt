/*
 * Maps an index to transform of items[index], and an out-of-range index throws.
 */
package app.ui.filter

internal class ListIndexMapper(
    private val items: List<Any>,
    private val transform: (Any) -> Any,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = transform(items[index])
}
