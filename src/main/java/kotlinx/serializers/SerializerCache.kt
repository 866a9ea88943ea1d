/*
 * Holds a concurrent map from lists of wrapped types to serializer results.
 */
package kotlinx.serializers

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer

public class SerializerCache<T> {
    val cache = ConcurrentHashMap<List<KTypeWrapper>, Result<KSerializer<T>>>()
}
