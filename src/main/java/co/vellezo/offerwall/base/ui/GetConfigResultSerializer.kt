/*
 * Reads and writes GetConfigResult with kotlinx.serialization as five elements at fixed indexes 0
 * to 4. The descriptor fixes the names and indexes. deserialize reads the elements either in
 * sequence or through an index loop, and serialize writes them in the same order. The button
 * type's serializer is taken from slot 2 of GetConfigResult.childSerializers and made nullable.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.VellezoButtonType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object GetConfigResultSerializer : GeneratedSerializer<GetConfigResult> {
    /**
     * Both deserialize and serialize address elements by these indexes, so reordering the
     * addElement calls changes which field each index means. Every element is non-optional, so
     * even the nullable ones must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.result.GetConfigResult", this, 5).apply {
        addElement("prepareViewHidden", isOptional = false)
        addElement("offerwallListTitle", isOptional = false)
        addElement("navigationHelpButtonType", isOptional = false)
        addElement("listType", isOptional = false)
        addElement("enablePopupBannerExtension", isOptional = false)
    }

    /**
     * The order must match the descriptor indexes. Elements 1 to 3 are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = GetConfigResult.childSerializers
        return arrayOf(
            Boolean.serializer(),
            String.serializer().nullable,
            (f[2] as KSerializer<VellezoButtonType>).nullable,
            String.serializer().nullable,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): GetConfigResult {
        // These starting values never reach the result, because the check after decoding rejects
        // any input that did not read every element.
        var prepareViewHidden = false
        var offerwallListTitle: String? = null
        var navigationHelpButtonType: VellezoButtonType? = null
        var listType: String? = null
        var enablePopupBannerExtension = false
        // Bit mask of the elements that were read
        var seen = 0

        decoder.beginStructure(descriptor).let { d ->
            val f = GetConfigResult.childSerializers
            // When the decoder promises every element in order, all five are read directly and the
            // mask is set to 31 without the index loop.
            if (d.decodeSequentially()) {
                prepareViewHidden = d.decodeBooleanElement(descriptor, index = 0)
                offerwallListTitle = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), offerwallListTitle)
                navigationHelpButtonType = d.decodeNullableSerializableElement(descriptor, 2, f[2] as KSerializer<VellezoButtonType>, navigationHelpButtonType)
                listType = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), listType)
                enablePopupBannerExtension = d.decodeBooleanElement(descriptor, index = 4)
                seen = 31
            } else {
                // Otherwise elements may arrive in any order, each one setting its own bit. A
                // repeated element overwrites the earlier value, DECODE_DONE ends the loop, and an
                // unknown index throws UnknownFieldException.
                var keepDecoding = true
                while (keepDecoding) {
                    when (val index = d.decodeElementIndex(descriptor)) {
                        DECODE_DONE -> keepDecoding = false
                        0 -> {
                            prepareViewHidden = d.decodeBooleanElement(descriptor, index = 0)
                            seen = seen or 1
                        }
                        1 -> {
                            offerwallListTitle = d.decodeNullableSerializableElement(descriptor, 1, String.serializer(), offerwallListTitle)
                            seen = seen or 2
                        }
                        2 -> {
                            navigationHelpButtonType = d.decodeNullableSerializableElement(descriptor, 2, f[2] as KSerializer<VellezoButtonType>, navigationHelpButtonType)
                            seen = seen or 4
                        }
                        3 -> {
                            listType = d.decodeNullableSerializableElement(descriptor, 3, String.serializer(), listType)
                            seen = seen or 8
                        }
                        4 -> {
                            enablePopupBannerExtension = d.decodeBooleanElement(descriptor, index = 4)
                            seen = seen or 16
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Closes the structure in both branches before the completeness check runs.
            d.endStructure(descriptor)
        }

        // All five elements are required
        if (seen != 31) throwMissingFieldException(seen, 31, descriptor)
        return GetConfigResult(prepareViewHidden, offerwallListTitle, navigationHelpButtonType, listType, enablePopupBannerExtension)
    }

    /**
     * Writes every element, nulls included, in the same index order as the descriptor.
     */
    override fun serialize(encoder: Encoder, value: GetConfigResult) {
        encoder.beginStructure(descriptor).let { c ->
            val f = GetConfigResult.childSerializers
            c.encodeBooleanElement(descriptor, index = 0, value.prepareViewHidden)
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.offerwallListTitle)
            c.encodeNullableSerializableElement(descriptor, 2, f[2] as KSerializer<VellezoButtonType>, value.navigationHelpButtonType)
            c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.listType)
            c.encodeBooleanElement(descriptor, index = 4, value.enablePopupBannerExtension)
            c.endStructure(descriptor)
        }
    }

    /**
     * GetConfigResult has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
