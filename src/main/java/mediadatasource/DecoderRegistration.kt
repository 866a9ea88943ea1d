/*
 * Registers a decoder for MediaDataSource inputs and returns a new decoder spec from bitmapspec
 * each time one is requested.
 */
package mediadatasource

import android.media.MediaDataSource
import app.bitmap.FetcherTarget
import decoding.DecoderSpec
import kotlin.reflect.KClass

class DecoderRegistration : FetcherTarget<MediaDataSource> {
    override fun type(): KClass<MediaDataSource>? = MediaDataSource::class

    override fun createDecoder(): DecoderSpec.FetchedType {
        return bitmapspec.Decoders.DecoderSpecImpl()
    }
}
