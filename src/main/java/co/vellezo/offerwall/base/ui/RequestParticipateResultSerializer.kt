/*
 * Converts RequestParticipateResult to and from kotlinx.serialization formats as three fields: two
 * strings and a nullable Int. Decoding reads the fields in fixed order or loops over element
 * indices. In both cases it records which fields it saw in a bitmask, and passes that bitmask with
 * the values to the class constructor. Encoding always writes all three fields in order.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RequestParticipateResultSerializer : GeneratedSerializer<RequestParticipateResult> {
  /**
   * Formats see this serial name as the type name. The three elements are added with the optional
   * flag false, and indices 0 to 2 below follow their order.
   */
  public override val descriptor: SerialDescriptor =  PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.result.RequestParticipateResult",
      this, 3).apply {
    addElement("clickKey",false)
    addElement("landingUrl",false)
    addElement("completeDelayTime",false)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * The order must match the descriptor elements, and only the third may be null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Int.serializer().nullable)

  public override fun deserialize(decoder: Decoder): RequestParticipateResult {
    val desc = descriptor
    var bitMask0 = 0
    val composite = decoder.beginStructure(desc)
    var local0: String? = null
    var local1: String? = null
    var local2: Int? = null
    if (composite.decodeSequentially()) {
      local0 = composite.decodeStringElement(desc, 0)
      local1 = composite.decodeStringElement(desc, 1)
      local2 = composite.decodeNullableSerializableElement(desc, 2, Int.serializer(), local2)
      // 7 is 1 or 2 or 4, so it marks all three fields as read.
      bitMask0 = 7
    }
    else {
      var index: Int
      var done: Boolean = false
      while (!done) {
        index = composite.decodeElementIndex(desc)
        when (index) {
          -1 -> {
            done = true
          }
          0 -> {
            local0 = composite.decodeStringElement(desc, 0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            local1 = composite.decodeStringElement(desc, 1)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            local2 = composite.decodeNullableSerializableElement(desc, 2, Int.serializer(), local2)
            bitMask0 = bitMask0 or 4
          }
          else -> {
            // Any index outside 0 to 2 stops decoding with an exception.
            throw UnknownFieldException(index);
          }
        }
      }
    }
    composite.endStructure(desc)
    // Fields the decoder did not see stay null here, and the bitmask tells the constructor which
    // ones were present.
    return RequestParticipateResult(bitMask0, local0 as String?, local1 as String?, local2)
  }

  public override fun serialize(encoder: Encoder, value: RequestParticipateResult) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeStringElement(desc, 0, value.clickKey)
    output.encodeStringElement(desc, 1, value.landingUrl)
    output.encodeNullableSerializableElement(desc, 2, Int.serializer(), value.completeDelayTime)
    output.endStructure(desc)
  }
}
