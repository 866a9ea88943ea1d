/*
 * Converts java.util.Date to and from a single string, using the formatter held in dateFormat for
 * both directions.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.utils.AODateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

object DateSerializer : KSerializer<Date> {

    val dateFormat = AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ

    /**
     * Declared as a primitive string, so a date appears in JSON as a plain string rather than as
     * an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    /**
     * 디코딩
     */
    override fun deserialize(decoder: Decoder): Date {
        val string = decoder.decodeString()
        // Whatever parseDate does with malformed text decides how the whole decode fails.
        return dateFormat.parseDate(string)
    }

    /**
     * 인코딩
     */
    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(dateFormat.format(value))
    }
}
