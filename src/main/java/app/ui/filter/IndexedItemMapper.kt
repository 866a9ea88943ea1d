package app.ui.filter

class IndexedItemMapper(
    private val mapper: QueryValueSelector,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * If index is outside items, items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
