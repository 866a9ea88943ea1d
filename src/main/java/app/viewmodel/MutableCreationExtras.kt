/*
 * Writable CreationExtras that starts with a copy of another instance's entries, so later sets
 * leave the source untouched.
 */
package app.viewmodel

internal class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        map += initialExtras.map
    }

    /**
     * A value stored under Key<T> is assumed to be a T. A mismatch fails only where the caller
     * uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T?) {
        map[key] = t
    }
}
