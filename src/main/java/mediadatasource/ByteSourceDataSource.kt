/*
 * Lets the platform media framework read from a ByteStream, passing size and close straight
 * through to it.
 */
package mediadatasource

import android.media.MediaDataSource
import io.ByteStream
import kotlin.concurrent.withLock

class ByteSourceDataSource(val source: ByteStream) : MediaDataSource() {

    override fun close() {
        source.close()
    }

    override fun getSize(): Long {
        return source.size()
    }

    override fun readAt(
        position: Long,
        buffer: ByteArray,
        offset: Int,
        length: Int
    ): Int {
        source.lock.withLock {
            // If the stream is already closed, check throws IllegalStateException with the message
            // closed, and no read happens.
            check(!source.closed) { "closed" }
        }
        return source.rawRead(position, buffer, offset, length)
    }
}
