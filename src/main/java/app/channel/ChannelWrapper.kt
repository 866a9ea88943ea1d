package app.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterJob

/**
 * A [ChannelWrapper] implementation is attached to a given channel.
 */
interface ChannelWrapper {

    /**
     * Attaches to [original] and returns the resulting [WriterJob].
     */
    fun wrapChannel(original: ByteReadChannel): WriterJob
}
