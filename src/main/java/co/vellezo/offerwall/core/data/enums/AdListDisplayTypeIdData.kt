/*
 * Maps a display type to and from a bare int so that serialized data holds only the number.
 * Deserialize reads an int and resolves it through fromValue, and serialize writes the result of
 * toValue.
 */
package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AdListDisplayTypeIdData.Serializer::class)
enum class AdListDisplayTypeIdData(val value: Int) {
    NORMAL(1),
    BRAND(2);

    // Encodes the enum as its int value.
    object Serializer : KSerializer<AdListDisplayTypeIdData> {
        /**
         * The descriptor name comes from the class's simple name, or "Enum" if reflection returns
         * null.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            AdListDisplayTypeIdData::class.simpleName ?: "Enum",
            PrimitiveKind.INT
        )

        override fun deserialize(decoder: Decoder): AdListDisplayTypeIdData {
            return fromValue(decoder.decodeInt())
        }

        override fun serialize(encoder: Encoder, value: AdListDisplayTypeIdData) {
            encoder.encodeInt(toValue(value))
        }
    }

    companion object {
        fun fromValue(value: Int): AdListDisplayTypeIdData {
            // An int with no matching entry falls back to NORMAL rather than throwing, so 7
            // decodes as NORMAL, and so would any other value besides 1 and 2.
            return entries.firstOrNull { it.value == value } ?: NORMAL
        }

        fun toValue(data: AdListDisplayTypeIdData): Int {
            return data.value
        }
    }
}
