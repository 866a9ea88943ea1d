/*
 * Gives a null content type for each in-range index of the list.
 */
package compose.content

/**
 * 지연 목록 접근자
 */
class LazyItemAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
