/*
 * Returns the value when it is a Boolean, and null for any other type.
 */
package app.datastore

class BooleanCast : (Any) -> Boolean? {
    override fun invoke(value: Any): Boolean? {
        return when (value) {
            is Boolean -> value
            else -> null
        }
    }
}
