/*
 * Returns a Long as it is, widens an Int to Long, and returns null for any other type.
 */
package app.datastore

class LongCast : (Any) -> Long? {
    override fun invoke(value: Any): Long? {
        return when (value) {
            is Long -> value
            is Int -> value.toLong()
            else -> null
        }
    }
}
