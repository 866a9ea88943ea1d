package app.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.v_2

/**
 * Produces a v_2 reader from an ByteReadChannel channel.
 */
interface ChannelReaderFactory {

    fun createReader(channel: ByteReadChannel): v_2
}
