package app.socket

// ================================================================
// closeLambda – kotlin coroutine lambda body
// ================================================================

internal suspend fun closeLambda(session: SocketSession) {
    try {
        // drop both channels, then close the closeable and the socket channel
        session.readChannel = null
        session.writeChannel = null
        try {
            session.closeable?.close()
        } finally {
            session.socketChannel.close()
        }
    } catch (e: Exception) {
        // ignore
    }
}
