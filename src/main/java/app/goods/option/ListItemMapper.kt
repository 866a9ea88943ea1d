package app.goods.option

class ListItemMapper(
    @JvmField val items: List<Any?>,
    @JvmField val transform: (Any?) -> Any?,
) : (Int) -> Any? {

    // Maps a list index to the value derived from the item at that index
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException before transform runs.
        val item = items[index]
        return transform.invoke(item)
    }
}
