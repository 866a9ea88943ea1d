@file:OptIn(InternalAPI::class)

package app.socket

import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.flushIfNeeded

// ================================================================
// writeRangeLambda – kotlin coroutine lambda body
// ================================================================

// Returns null when the session has no write channel
internal suspend fun writeRangeLambda(session: SocketSession, bytes: ByteArray, offset: Int, length: Int): Unit? {
    // get the writeChannel from the session, then write bytes with offset/length
    val channel = session.writeChannel ?: return null
    // the end index is exclusive
    channel.writeBuffer.write(bytes, offset, offset + length)
    // then flush
    channel.flushIfNeeded()
    // Returning Unit rather than null tells the caller that a write channel existed and the flush
    // ran.
    return Unit
}
