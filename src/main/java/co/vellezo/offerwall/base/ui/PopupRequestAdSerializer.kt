/*
 * Converts PopupAdRequest to and from its serialized form with kotlinx.serialization, under the
 * serial name for PopupRequest.Ad. The descriptor lists seven required elements in a fixed order.
 * childSerializers gives one serializer for each element at the same index, and serialize and
 * deserialize both address elements by those indices. Decoding keeps each field in a nullable
 * local and marks it in a bitmask, and builds the object only when all seven bits are set.
 */
package co.vellezo.offerwall.base.ui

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PopupRequestAdSerializer : GeneratedSerializer<PopupAdRequest> {
    /**
     * The element order here must match childSerializers, serialize and deserialize; changing the
     * order in one place but not the others gives values to the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "co.vellezo.offerwall.base.ui.web.req.PopupRequest.Ad",
        generatedSerializer = this,
        elementsCount = 7,
    ).apply {
        // None are optional, so the input must contain every element or decoding fails.
        addElement("id", isOptional = false)
        addElement("landingUrl", isOptional = false)
        addElement("priority", isOptional = false)
        addElement("buttonText", isOptional = false)
        addElement("title", isOptional = false)
        addElement("subtitle", isOptional = false)
        addElement("thumbImage", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Float.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Writes every field in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, `value`: PopupAdRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.landingUrl)
        composite.encodeFloatElement(descriptor, 2, value.priority)
        composite.encodeStringElement(descriptor, 3, value.buttonText)
        composite.encodeStringElement(descriptor, 4, value.title)
        composite.encodeStringElement(descriptor, 5, value.subtitle)
        composite.encodeStringElement(descriptor, 6, value.thumbImage)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PopupAdRequest {
        var `local$id`: Int? = null
        var `local$landingUrl`: String? = null
        var `local$priority`: Float? = null
        var `local$buttonText`: String? = null
        var `local$title`: String? = null
        var `local$subtitle`: String? = null
        var `local$thumbImage`: String? = null
        // Bit n is set once element n has been read
        var seen = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        // When the format promises all elements in declaration order, they are read straight
        // through without index lookups.
        if (compositeDecoder.decodeSequentially()) {
            `local$id` = compositeDecoder.decodeIntElement(descriptor, 0)
            `local$landingUrl` = compositeDecoder.decodeStringElement(descriptor, 1)
            `local$priority` = compositeDecoder.decodeFloatElement(descriptor, 2)
            `local$buttonText` = compositeDecoder.decodeStringElement(descriptor, 3)
            `local$title` = compositeDecoder.decodeStringElement(descriptor, 4)
            `local$subtitle` = compositeDecoder.decodeStringElement(descriptor, 5)
            `local$thumbImage` = compositeDecoder.decodeStringElement(descriptor, 6)
            // 127 is binary 1111111, one bit for each of the seven elements.
            seen = 127
        } else {
            // Otherwise elements may arrive in any order; reading title (index 4) sets bit 0x10, a
            // repeated element simply overwrites its local, and an index above 6 throws
            // UnknownFieldException.
            while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        `local$id` = compositeDecoder.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        `local$landingUrl` = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        `local$priority` = compositeDecoder.decodeFloatElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        `local$buttonText` = compositeDecoder.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        `local$title` = compositeDecoder.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        `local$subtitle` = compositeDecoder.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        `local$thumbImage` = compositeDecoder.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Example: input with no subtitle leaves seen at 0x5F (127 minus 0x20), so this throws a
        // missing-field exception for the unset elements.
        if ((seen and 127) != 127) {
            throwMissingFieldException(seen, 127, descriptor)
        }

        // These casts never meet null, because the check above has confirmed that every local was
        // assigned.
        return PopupAdRequest(
            id = `local$id` as Int,
            landingUrl = `local$landingUrl` as String,
            priority = `local$priority` as Float,
            buttonText = `local$buttonText` as String,
            title = `local$title` as String,
            subtitle = `local$subtitle` as String,
            thumbImage = `local$thumbImage` as String,
        )
    }

    /**
     * PopupAdRequest has no type parameters, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
