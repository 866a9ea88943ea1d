package app.channel

import io.ktor.utils.io.a_2
import io.ktor.utils.io.v_2

/**
 * Produces a v_2 reader from an a_2 channel.
 */
interface ChannelReaderFactory {

    fun createReader(channel: a_2): v_2
}
