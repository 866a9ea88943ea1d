package app.channel

import io.ktor.utils.io.a_2
import io.ktor.utils.io.x_2

/**
 * A [ChannelWrapper] implementation is attached to a given channel.
 */
interface ChannelWrapper {

    /**
     * Attaches to [original] and returns the resulting [x_2].
     */
    fun wrapChannel(original: a_2): x_2
}
