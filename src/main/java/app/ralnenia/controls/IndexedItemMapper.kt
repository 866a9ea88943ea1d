/*
 * Gets the string at an index and returns whatever mapper makes of it.
 */
package app.ralnenia.controls

class IndexedItemMapper(val items: List<String>, val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
