package app.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ReaderJob

/**
 * Produces a ReaderJob reader from an ByteReadChannel channel.
 */
interface ChannelReaderFactory {

    fun createReader(channel: ByteReadChannel): ReaderJob
}
