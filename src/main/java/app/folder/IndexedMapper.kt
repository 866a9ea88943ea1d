/*
 * Turns a per-item mapper into a lookup by index over items.
 */
package app.folder

internal fun IndexedMapper(
    mapper: (Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? = { index ->
    val item = items[index]

    mapper(item)
}
