/*
 * Returns the value when it is a Double, and null for anything else, a Float included.
 */
package app.datastore

class DoubleCast : (Any) -> Double? {
    override fun invoke(value: Any): Double? {
        return when (value) {
            is Double -> value
            else -> null
        }
    }
}
