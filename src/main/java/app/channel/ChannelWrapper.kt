package app.channel

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.x_2

/**
 * A [ChannelWrapper] implementation is attached to a given channel.
 */
interface ChannelWrapper {

    /**
     * Attaches to [original] and returns the resulting [x_2].
     */
    fun wrapChannel(original: ByteReadChannel): x_2
}
