/*
 * Returns the element equal to current, else the first; null when empty.
 */
package app.flow2

fun <T> List<T>.findNextOrFirst(current:T?): T? {
    val next = firstOrNull { it == current }
    return if(next != null) next else firstOrNull()
}
