/*
 * Hand-written kotlinx.serialization serializer for ContentHost, using a descriptor named
 * GetColorResult with three required string fields. deserialize reads the fields in sequence or by
 * index, tracks which ones arrived in a bit mask, and passes the mask and the values to the
 * ContentHost constructor. serialize always writes all three strings in index order.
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

@OptIn(InternalSerializationApi::class)
internal object ComponentListFragment : GeneratedSerializer<ContentHost> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "co.vellezo.offerwall.base.ui.web.result.GetColorResult",
        this, 3
    ).apply {
        // false marks each element as required, not optional.
        addElement("primaryColor", false)
        addElement("primaryColorVariant", false)
        addElement("onPrimaryColor", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )

    override fun deserialize(decoder: Decoder): ContentHost {
        val dec = decoder.beginStructure(descriptor)
        // one bit per element that was read
        var bitMask1 = 0
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        // Formats that guarantee element order let all three fields be read directly, with the
        // mask set to 7 (binary 111, all present).
        if (dec.decodeSequentially()) {
            bitMask1 = 7
            local1 = dec.decodeStringElement(descriptor, 0)
            local2 = dec.decodeStringElement(descriptor, 1)
            local3 = dec.decodeStringElement(descriptor, 2)
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise indices arrive in any order until DECODE_DONE, and each index read
                // sets its own bit (1, 2 or 4).
                val i = dec.decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        local1 = dec.decodeStringElement(descriptor, 0)
                        bitMask1 = bitMask1 or 1
                    }
                    1 -> {
                        local2 = dec.decodeStringElement(descriptor, 1)
                        bitMask1 = bitMask1 or 2
                    }
                    2 -> {
                        local3 = dec.decodeStringElement(descriptor, 2)
                        bitMask1 = bitMask1 or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Fields that were never read stay null. For example, reading only indices 0 and 2 gives
        // mask 1 or 4 = 5, with local2 left null.
        return ContentHost(
            bitMask1,
            local1,
            local2,
            local3
        )
    }

    override fun serialize(encoder: Encoder, value: ContentHost) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.primaryColor)
        enc.encodeStringElement(descriptor, 1, value.primaryColorVariant)
        enc.encodeStringElement(descriptor, 2, value.onPrimaryColor)
        enc.endStructure(descriptor)
    }

    /**
     * ContentHost has no type parameters, so there are no extra serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
