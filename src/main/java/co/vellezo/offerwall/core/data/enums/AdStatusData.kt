/*
 * Maps ad status ints to an enum for serialization and converts that enum to the model's
 * AOAdStatus. The serializer reads and writes the bare int through fromValue and toValue, and
 * toEntity pairs each entry with the AOAdStatus entry of the same name.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOAdStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AdStatusData.Serializer::class)
enum class AdStatusData(private val value: Int) {
    NONE(-1),
    NORMAL(0),
    EXCEED_TIME_CAP(1),
    NO_PARTICIPATE(2);

    // Encodes the enum as its int value.
    object Serializer : KSerializer<AdStatusData> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            AdStatusData::class.simpleName ?: "Enum",
            PrimitiveKind.INT
        )

        override fun deserialize(decoder: Decoder): AdStatusData {
            return fromValue(decoder.decodeInt())
        }

        override fun serialize(encoder: Encoder, value: AdStatusData) {
            encoder.encodeInt(toValue(value))
        }
    }

    fun toEntity(): AOAdStatus {
        // The when is exhaustive, so adding an entry without a branch here stops compilation.
        return when (this) {
            NONE -> AOAdStatus.NONE
            NORMAL -> AOAdStatus.NORMAL
            EXCEED_TIME_CAP -> AOAdStatus.EXCEED_TIME_CAP
            NO_PARTICIPATE -> AOAdStatus.NO_PARTICIPATE
        }
    }

    companion object {
        fun fromValue(value: Int): AdStatusData {
            // Any int without a match decodes as NONE (-1) instead of throwing, so 5 becomes NONE.
            return entries.firstOrNull { it.value == value } ?: NONE
        }

        fun toValue(data: AdStatusData): Int {
            return data.value
        }
    }
}
