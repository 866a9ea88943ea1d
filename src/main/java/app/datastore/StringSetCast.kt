/*
 * Returns any Set as Set<String> without checking its elements, and null for anything that is not
 * a Set.
 */
package app.datastore

class StringSetCast : (Any) -> Set<String>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Set<String>? {
        return when (value) {
            is Set<*> -> value as Set<String>
            else -> null
        }
    }
}
