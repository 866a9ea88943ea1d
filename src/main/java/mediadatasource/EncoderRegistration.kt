/*
 * Supplies a new encoder spec factory from bitmapspec on each createEncoder call.
 */
package mediadatasource

import app.bitmap.EncoderFactory
import encoding.EncoderSpec

class EncoderRegistration : EncoderFactory {
    override fun createEncoder(): EncoderSpec.Factory {
        return bitmapspec.Encoders.EncoderSpecImpl()
    }
}
