/*
 * Builds a serializer that encodes an enum as a single int, delegating both directions to the
 * supplied mapping functions, so unknown ints resolve however fromValue decides.
 */
package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * IntEnum Serializer
 */
internal inline fun <reified T : Enum<T>> intEnumSerializer(
    noinline toValue: (T) -> Int,
    noinline fromValue: (Int) -> T
): KSerializer<T> = object : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(T::class.simpleName ?: "Enum", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T) {
        return encoder.encodeInt(toValue(value))
    }

    override fun deserialize(decoder: Decoder): T {
        // Unknown ints are not rejected here; BannerDisplayTypeData, for example, maps 5 to NONE.
        return fromValue(decoder.decodeInt())
    }
}
