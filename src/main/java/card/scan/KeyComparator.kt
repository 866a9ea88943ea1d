/*
 * Compares items by a selected key; compareValues sorts null keys before any other key.
 */
package card.scan

internal class KeyComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(selector(a), selector(b))
}
