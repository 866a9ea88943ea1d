/*
 * Serializes and deserializes GetDeviceResult as a fixed 13-element structure. The descriptor
 * names each element by index, childSerializers gives each index its type, and both deserialize
 * and serialize address elements by those same indexes. Deserialize also builds a bitmask of the
 * elements it actually read and passes that mask to the GetDeviceResult constructor ahead of the
 * values. Index positions must stay aligned across all four members, or values land in the wrong
 * fields.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GetDeviceResultSerializer : GeneratedSerializer<GetDeviceResult> {
    /**
     * The serial name is a fixed string that points into a web.result package rather than this
     * file's package. All 13 elements are added as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.result.GetDeviceResult", this, 13)
            .apply {
                addElement("osVer", false)
                addElement("packageName", false)
                addElement("appVer", false)
                addElement("sdkVer", false)
                addElement("appId", false)
                addElement("deviceModel", false)
                addElement("deviceBrand", false)
                addElement("firstLaunchTime", false)
                addElement("firstInstallTime", false)
                addElement("lastUpdateTime", false)
                addElement("trackingId", false)
                addElement("width", false)
                addElement("height", false)
            }

    /**
     * The order must match the descriptor: indexes 0 to 6 and 10 are String, 7 to 9 are nullable
     * String, and 11 and 12 are Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            Int.serializer(),
            Int.serializer()
        )
    }

    /**
     * Reads the elements either in fixed order or by index, depending on the format, and then
     * builds the result from the values and the read mask.
     */
    override fun deserialize(decoder: Decoder): GetDeviceResult {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)

        // These are placeholder values that stay in place for any element the indexed loop never
        // receives.
        var osVer = ""
        var packageName = ""
        var appVer = ""
        var sdkVer = ""
        var appId = ""
        var deviceModel = ""
        var deviceBrand = ""
        var firstLaunchTime: String? = null
        var firstInstallTime: String? = null
        var lastUpdateTime: String? = null
        var trackingId = ""
        var width = 0
        var height = 0
        // 읽은 필드를 비트로 기록
        var seen = 0

        // A format that returns true promises every element in index order, so each one is read
        // directly, exactly once, and the loop is skipped.
        if (struct.decodeSequentially()) {
            osVer = struct.decodeStringElement(descriptor, 0)
            packageName = struct.decodeStringElement(descriptor, 1)
            appVer = struct.decodeStringElement(descriptor, 2)
            sdkVer = struct.decodeStringElement(descriptor, 3)
            appId = struct.decodeStringElement(descriptor, 4)
            deviceModel = struct.decodeStringElement(descriptor, 5)
            deviceBrand = struct.decodeStringElement(descriptor, 6)
            val stringSerializer = String.serializer()
            // The trailing null is the previous value; a present JSON null or a string is stored
            // as decoded.
            firstLaunchTime = struct.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null)
            firstInstallTime = struct.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null)
            lastUpdateTime = struct.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null)
            trackingId = struct.decodeStringElement(descriptor, 10)
            width = struct.decodeIntElement(descriptor, 11)
            height = struct.decodeIntElement(descriptor, 12)
            // 8191 is 0x1FFF, which has bits 0 to 12 all set and so marks all 13 elements as read.
            seen = 8191
        } else {
            // Here elements may arrive in any order. decodeElementIndex yields each next index
            // until DECODE_DONE, and an index outside 0 to 12 throws UnknownFieldException.
            var end = false
            while (!end) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> end = true
                    // Each branch sets bit (1 shl index). For example, reading only osVer and
                    // height gives seen = 0x1 or 0x1000 = 0x1001.
                    0 -> {
                        osVer = struct.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        packageName = struct.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        appVer = struct.decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }
                    3 -> {
                        sdkVer = struct.decodeStringElement(descriptor, index)
                        seen = seen or 8
                    }
                    4 -> {
                        appId = struct.decodeStringElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    5 -> {
                        deviceModel = struct.decodeStringElement(descriptor, index)
                        seen = seen or 0x20
                    }
                    6 -> {
                        deviceBrand = struct.decodeStringElement(descriptor, index)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // The current value is passed as the previous value, so if the key
                        // repeats, the newly decoded string or null replaces it.
                        firstLaunchTime = struct.decodeNullableSerializableElement(descriptor, index, String.serializer(), firstLaunchTime)
                        seen = seen or 0x80
                    }
                    8 -> {
                        firstInstallTime = struct.decodeNullableSerializableElement(descriptor, index, String.serializer(), firstInstallTime)
                        seen = seen or 0x100
                    }
                    9 -> {
                        lastUpdateTime = struct.decodeNullableSerializableElement(descriptor, index, String.serializer(), lastUpdateTime)
                        seen = seen or 0x200
                    }
                    10 -> {
                        trackingId = struct.decodeStringElement(descriptor, index)
                        seen = seen or 0x400
                    }
                    11 -> {
                        width = struct.decodeIntElement(descriptor, index)
                        seen = seen or 0x800
                    }
                    12 -> {
                        height = struct.decodeIntElement(descriptor, index)
                        seen = seen or 0x1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure, after all reads are done.
        struct.endStructure(descriptor)
        // The read mask comes first, followed by the 13 values in descriptor index order.
        return GetDeviceResult(
            seen,
            osVer,
            packageName,
            appVer,
            sdkVer,
            appId,
            deviceModel,
            deviceBrand,
            firstLaunchTime,
            firstInstallTime,
            lastUpdateTime,
            trackingId,
            width,
            height
        )
    }

    /**
     * Writes all 13 elements in index order on every call. Nulls at indexes 7 to 9 go through the
     * nullable element encoder, which leaves it to the format how a null is written.
     */
    override fun serialize(encoder: Encoder, value: GetDeviceResult) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.osVer)
        struct.encodeStringElement(descriptor, 1, value.packageName)
        struct.encodeStringElement(descriptor, 2, value.appVer)
        struct.encodeStringElement(descriptor, 3, value.sdkVer)
        struct.encodeStringElement(descriptor, 4, value.appId)
        struct.encodeStringElement(descriptor, 5, value.deviceModel)
        struct.encodeStringElement(descriptor, 6, value.deviceBrand)
        val stringSerializer = String.serializer()
        struct.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.firstLaunchTime)
        struct.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.firstInstallTime)
        struct.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.lastUpdateTime)
        struct.encodeStringElement(descriptor, 10, value.trackingId)
        struct.encodeIntElement(descriptor, 11, value.width)
        struct.encodeIntElement(descriptor, 12, value.height)
        struct.endStructure(descriptor)
    }

    /**
     * GetDeviceResult has no type parameters, so there are no serializers for type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
