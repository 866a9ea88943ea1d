/*
 * Serializes a Kotlin Pair through the key-value serializer base: a returns first, b returns
 * second, and c rebuilds the pair from a key and value.
 */
package kotlinx.serializers

import kotlinx.serialization.internal.KeyValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@PublishedApi
internal class PairSerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) : KeyValueSerializer<K, V, Pair<K, V>>(keySerializer, valueSerializer) {

    override fun Pair<K, V>.a(): K = first

    override fun Pair<K, V>.b(): V = second

    override fun c(key: K, value: V): Pair<K, V> = key to value

    /**
     * Describes the pair as a class named kotlin.Pair with elements first and second, in that
     * order, typed by the two element serializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor); element("second", valueSerializer.descriptor)
    }
}
