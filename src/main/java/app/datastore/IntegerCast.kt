/*
 * Returns the value when it is an Int, and null for anything else, a Long included.
 */
package app.datastore

class IntegerCast : (Any) -> Int? {
    override fun invoke(value: Any): Int? {
        return when (value) {
            is Int -> value
            else -> null
        }
    }
}
