/*
 * Maps a list position to transform applied to the item there, and an out-of-range index throws.
 */
package app.ui.filter

internal class IndexedListMapper(
    private val transform: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = transform(items[index])
}
