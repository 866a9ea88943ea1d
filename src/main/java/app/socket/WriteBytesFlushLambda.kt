@file:OptIn(InternalAPI::class)

package app.socket

import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.flushIfNeeded

// ================================================================
// writeBytesFlushLambda – kotlin coroutine lambda body
// ================================================================

// Returns null when the session has no write channel
internal suspend fun writeBytesFlushLambda(session: SocketSession, bytes: ByteArray): Unit? {
    // No write channel means closed; this returns null instead of throwing, unlike the read paths.
    val channel = session.writeChannel ?: return null
    val buffer = channel.writeBuffer
    // The whole array is written, and an empty array still gets flushed.
    buffer.write(bytes, 0, bytes.size)
    // then flush
    channel.flushIfNeeded()
    return Unit
}
