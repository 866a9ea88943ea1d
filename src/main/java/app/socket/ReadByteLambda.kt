/*
 * Takes the session's read channel, fails when it is absent, and converts the value obtained from
 * it to Int.
 */
package app.socket

import java.net.ConnectException

// ================================================================
// readByteLambda – kotlin coroutine lambda body
// ================================================================

internal suspend fun readByteLambda(session: SocketSession): Int {
    // closeLambda nulls readChannel, so reads after close throw here.
    val channel = session.readChannel ?: throw ConnectException("Read with socket closed, broken pipe")
    return ByteReadChannelOperationsKt.b(channel).toInt()
}
