package serialization.util

import kotlinx.serializers.c1_2
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serializers.n0_2
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serializers.v2_2
import kotlinx.serialization.internal.PairSerializer

import kotlinx.serialization.KSerializer

// Wraps the serializer only when its descriptor is not nullable yet.
@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // A serializer whose descriptor is already nullable is cast and returned, not wrapped a second
    // time.
    return if (descriptor.isNullable) this as KSerializer<T?> else NullableSerializer(this)
}

fun <T> listSerializer(elementSerializer: KSerializer<T>): ArrayListSerializer<T> =
    ArrayListSerializer(elementSerializer)

fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): c1_2<K, V> =
    c1_2(keySerializer, valueSerializer)

fun <K, V> linkedHashMapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): PairSerializer<K, V> = PairSerializer(keySerializer, valueSerializer)

/**
 * The value read is discarded; the body only performs the access to n0_2.a.
 */
fun Float.Companion.registerFloatCompanion() {
    n0_2.a
}

fun String.Companion.registerStringCompanion() {
    v2_2.a
}
