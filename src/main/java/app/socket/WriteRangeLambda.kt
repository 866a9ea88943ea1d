package app.socket

import io.ktor.utils.io.o_2

// ================================================================
// writeRangeLambda – kotlin coroutine lambda body
// ================================================================

// Returns null when the session has no write channel
internal suspend fun writeRangeLambda(session: SocketSession, bytes: ByteArray, offset: Int, length: Int): Unit? {
    // get the writeChannel from the session, then write bytes with offset/length
    val channel = session.writeChannel ?: return null
    // the end index is exclusive
    channel.d().write(bytes, offset, offset + length)
    // then flush
    o_2.a(channel)
    // Returning Unit rather than null tells the caller that a write channel existed and the flush
    // ran.
    return Unit
}
