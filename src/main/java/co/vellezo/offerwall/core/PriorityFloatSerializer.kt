/*
 * Kotlinx serializer for priority floats. It writes the value unchanged but adds a random amount
 * on reading, so equal server priorities decode to slightly different numbers.
 */
package co.vellezo.offerwall.core

import java.util.Random
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PriorityFloatSerializer : KSerializer<Float> {
  override val descriptor: SerialDescriptor =
      PrimitiveSerialDescriptor("co.vellezo.Priority", PrimitiveKind.FLOAT)

  override fun serialize(encoder: Encoder, value: Float) {
    encoder.encodeFloat(value)
  }

  /**
   * Decoding does not invert encoding: 2.5 comes back somewhere in [2.5, 2.501). A new Random is
   * created on each call.
   */
  override fun deserialize(decoder: Decoder): Float {
    val value = decoder.decodeFloat()

    // adds a small random offset below 0.001
    return value + Random().nextFloat() / 1000f
  }
}
