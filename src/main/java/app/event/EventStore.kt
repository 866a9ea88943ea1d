/*
 * Pairs each ordered map with its own lock object: one shared, one per store.
 */
package app.event

class Registry {
    val lock = Any()
    val map = LinkedHashMap<Any?, Any?>()
}

class EventStore {

    companion object {
        val lock = Any()
        val cache = LinkedHashMap<Any?, Any?>()
    }

    val registry = Registry()

}
