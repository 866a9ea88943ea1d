package app.story.ui

// Reads the item at the given index; no content type is reported for it.
class ItemAccessor(
    val list: List<*>
) : (Int) -> Any? {
    override fun invoke(page: Int): Any? {
        // An out-of-range page still throws IndexOutOfBoundsException.
        list[page]
        return null
    }
}
