/*
 * Maps integer show-status codes onto AOShowStatus values and reads and writes them as plain
 * integers through a custom serializer. The serializer routes through the companion's fromValue
 * and toValue. A code outside -2..1 therefore decodes as ALL instead of failing, and toEntity then
 * turns the decoded constant into the model enum.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOShowStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ShowStatusData.Serializer::class)
internal enum class ShowStatusData(val value: Int) {
    NONE(-2),
    TESTER(-1),
    ALL(0),
    COMPLETED(1),
    ;

    internal fun toEntity() = when (this) {
        NONE -> AOShowStatus.NONE
        TESTER -> AOShowStatus.TESTER
        ALL -> AOShowStatus.ALL
        COMPLETED -> AOShowStatus.COMPLETED
    }

    companion object {
        // Unknown values fall back to ALL.
        fun fromValue(value: Int): ShowStatusData {
            // Example: decoding 1 gives COMPLETED, while decoding 7 matches no entry and yields
            // ALL.
            return entries.firstOrNull { it.value == value } ?: ALL
        }

        fun toValue(data: ShowStatusData): Int {
            return data.value
        }
    }

    // Encodes the status as its integer value.
    object Serializer : KSerializer<ShowStatusData> by object : KSerializer<ShowStatusData> {
        /**
         * The descriptor is INT-kind so formats write a bare number; "Enum" is used only if the
         * simple name comes back null.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor(ShowStatusData::class.simpleName ?: "Enum", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: ShowStatusData) {
            encoder.encodeInt(toValue(value))
        }

        override fun deserialize(decoder: Decoder): ShowStatusData {
            return fromValue(decoder.decodeInt())
        }
    }
}
