package kotlinx.serializers

import kotlinx.serializers.m_2
import kotlinx.serializers.r2_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public class SerializerRegistry<T>(private val compute: (KClass<*>) -> KSerializer<T>) :
    r2_2<T> {
    private val cache = ConcurrentHashMap<Class<*>, m_2<T>>()

    /**
     * Cached per Java class; under a race compute may run twice, but every caller receives the
     * first stored entry.
     */
    override fun a(key: KClass<Any>): KSerializer<T>? {
        val jClass = key.java
        val map = cache
        var data = map[jClass]
        if (data == null) {
            val serializer = m_2(compute(key))
            // Another thread may have stored an entry first; that one wins.
            data = map.putIfAbsent(jClass, serializer) ?: serializer
        }
        return data.a
    }
}
