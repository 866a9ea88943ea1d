/*
 * Caches one serializer entry per Java class, computing it on first request with the given
 * function and sharing the map across threads.
 */
package kotlinx.serializers

import kotlinx.serialization.internal.CacheEntry
import kotlinx.serialization.internal.SerializerCache
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public class SerializerRegistry<T>(private val compute: (KClass<*>) -> KSerializer<T>) :
    SerializerCache<T> {
    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()

    /**
     * Keys by Java class, so KClass objects for one class share an entry; compute may run more
     * than once under a race, but callers get the stored entry.
     */
    override fun get(key: KClass<Any>): KSerializer<T>? {
        val jClass = key.java
        val map = cache
        var data = map[jClass]
        if (data == null) {
            val serializer = CacheEntry(compute(key))
            // Another thread may have stored an entry first; that one wins.
            data = map.putIfAbsent(jClass, serializer) ?: serializer
        }
        return data.serializer
    }
}
