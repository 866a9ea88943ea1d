/*
 * Returns the value when it is a String, and null for any other type.
 */
package app.datastore

class StringCast : (Any) -> String? {
    override fun invoke(value: Any): String? {
        return when (value) {
            is String -> value
            else -> null
        }
    }
}
