/*
 * Converts ShowCheckboxAlertResult to and from kotlinx.serialization formats as a structure of two
 * required booleans, isChecked at index 0 and result at index 1. serialize always writes both.
 * deserialize reads them either in fixed order or by index, records in a bit mask which ones
 * arrived, and passes the mask with the values to the ShowCheckboxAlertResult constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.vellezo.offerwall.base.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ShowCheckboxAlertResultSerializer : GeneratedSerializer<ShowCheckboxAlertResult> {

    /**
     * Formats see the serial name and element names declared here. The declared count of 2 must
     * match the two addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.result.ShowCheckboxAlertResult", this, 2).apply {
        addElement("isChecked", isOptional = false)
        addElement("result", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer())

    override fun serialize(encoder: Encoder, value: ShowCheckboxAlertResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isChecked)
        output.encodeBooleanElement(descriptor, 1, value.result)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ShowCheckboxAlertResult {
        var isChecked = false
        var result = false
        // Bit mask of the elements that were read
        var seen0 = 0

        val input = decoder.beginStructure(descriptor)
        // A format that reads in declared order supplies both elements at once, so the mask is set
        // to 3, with both bits on.
        if (input.decodeSequentially()) {
            isChecked = input.decodeBooleanElement(descriptor, 0)
            result = input.decodeBooleanElement(descriptor, 1)
            seen0 = 3
        } else {
            var flag = true

            while (flag) {
                // -1 ends the structure, and any index other than 0 or 1 throws
                // UnknownFieldException. For example, input that holds only result gives seen0 = 2
                // and leaves isChecked false.
                when (val i = input.decodeElementIndex(descriptor)) {
                    -1 -> flag = false
                    0 -> {
                        isChecked = input.decodeBooleanElement(descriptor, 0)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        result = input.decodeBooleanElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        input.endStructure(descriptor)
        return ShowCheckboxAlertResult(seen0, isChecked, result)
    }


}
