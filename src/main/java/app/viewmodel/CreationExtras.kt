/*
 * Abstract keyed bag of creation values. The Empty object returns null for every key.
 */
package app.viewmodel

public abstract class CreationExtras {

    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    public interface Key<T>

    public abstract operator fun <T> get(key: Key<T>): T?

    internal object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
