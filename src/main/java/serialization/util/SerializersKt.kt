/*
 * Small helpers that build kotlinx.serialization serializers for nullable values, lists, maps and
 * pairs, plus companion extensions that only touch the float and string serializers.
 */
package serialization.util

import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PairSerializer

import kotlinx.serialization.KSerializer

// Wraps the serializer only when its descriptor is not nullable yet.
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    return if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)
}

/**
 * Lists decode as ArrayList, with each element handled by elementSerializer.
 */
fun <T> listSerializer(elementSerializer: KSerializer<T>): ArrayListSerializer<T> =
    ArrayListSerializer(elementSerializer)

/**
 * Decoded maps are LinkedHashMap, so entry order is kept.
 */
fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): LinkedHashMapSerializer<K, V> =
    LinkedHashMapSerializer(keySerializer, valueSerializer)

/**
 * Returns a PairSerializer for Pair<K, V>; no map is involved.
 */
fun <K, V> linkedHashMapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): PairSerializer<K, V> = PairSerializer(keySerializer, valueSerializer)

/**
 * The value read is discarded; the body only performs the access to FloatSerializer.
 */
fun Float.Companion.registerFloatCompanion() {
    FloatSerializer
}

/**
 * Like registerFloatCompanion, the body only references StringSerializer and returns Unit.
 */
fun String.Companion.registerStringCompanion() {
    StringSerializer
}
