/*
 * Serializes and deserializes ImageEntity as a five-element structure: id, landingUrl, priority,
 * popupImage and popupImageAlt. Deserialize records the elements it read in a bitmask and passes
 * that mask first to the ImageEntity constructor. Serialize writes all five elements in index
 * order. The descriptor, childSerializers, deserialize and serialize must agree on these indexes.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PopupImageRequestSerializer : GeneratedSerializer<ImageEntity> {
    /**
     * The serial name is a fixed string naming a nested PopupRequest.Image type. All five elements
     * are marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.req.PopupRequest.Image", this, 5)
            .apply {
                addElement("id", false)
                addElement("landingUrl", false)
                addElement("priority", false)
                addElement("popupImage", false)
                addElement("popupImageAlt", false)
            }

    /**
     * The types are Int, String, Float, String and String, at indexes 0 to 4 as in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Float.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ImageEntity {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)

        // These are placeholder values that remain for any element the indexed loop never
        // receives.
        var id = 0
        var landingUrl = ""
        var priority = 0f
        var popupImage = ""
        var popupImageAlt = ""
        // 읽은 필드를 비트로 기록
        var seen = 0

        // A format that returns true supplies every element in index order, so each is read
        // directly, once.
        if (struct.decodeSequentially()) {
            id = struct.decodeIntElement(descriptor, 0)
            landingUrl = struct.decodeStringElement(descriptor, 1)
            priority = struct.decodeFloatElement(descriptor, 2)
            popupImage = struct.decodeStringElement(descriptor, 3)
            popupImageAlt = struct.decodeStringElement(descriptor, 4)
            // 31 is 0x1F, the low five bits, one bit for each element.
            seen = 31
        } else {
            // Here elements may arrive in any order until DECODE_DONE, and an index above 4 throws
            // UnknownFieldException.
            var end = false
            while (!end) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> end = true
                    // Each branch sets bit (1 shl index). For example, reading only id and
                    // priority gives seen = 1 or 4 = 5.
                    0 -> {
                        id = struct.decodeIntElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        landingUrl = struct.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        priority = struct.decodeFloatElement(descriptor, index)
                        seen = seen or 4
                    }
                    3 -> {
                        popupImage = struct.decodeStringElement(descriptor, index)
                        seen = seen or 8
                    }
                    4 -> {
                        popupImageAlt = struct.decodeStringElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure once all reads are finished.
        struct.endStructure(descriptor)
        // The read mask comes first, followed by the five values in index order.
        return ImageEntity(
            seen,
            id,
            landingUrl,
            priority,
            popupImage,
            popupImageAlt
        )
    }

    /**
     * Element 0, named id in the descriptor, is written from the imageId property. All five
     * elements are always written.
     */
    override fun serialize(encoder: Encoder, value: ImageEntity) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.imageId)
        struct.encodeStringElement(descriptor, 1, value.landingUrl)
        struct.encodeFloatElement(descriptor, 2, value.priority)
        struct.encodeStringElement(descriptor, 3, value.popupImage)
        struct.encodeStringElement(descriptor, 4, value.popupImageAlt)
        struct.endStructure(descriptor)
    }

    /**
     * ImageEntity has no type parameters, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
