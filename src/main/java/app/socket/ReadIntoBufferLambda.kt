/*
 * Hands the caller's array and its full size to an operation on the session's read channel.
 */
package app.socket

import java.net.ConnectException

// ================================================================
// readIntoBufferLambda – kotlin coroutine lambda body
// ================================================================

internal suspend fun readIntoBufferLambda(session: SocketSession, buffer: ByteArray) {
    // A channel cleared by closeLambda makes this throw ConnectException before any read.
    val channel = session.readChannel ?: throw ConnectException("Read with socket closed, broken pipe")
    ByteReadChannelOperationsKt.c(channel, buffer, buffer.size)
}
