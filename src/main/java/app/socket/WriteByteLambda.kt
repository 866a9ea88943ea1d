package app.socket


// ================================================================
// writeByteLambda – kotlin coroutine lambda body
// ================================================================

// Returns null when the session has no write channel
internal suspend fun writeByteLambda(session: SocketSession, byte: Int): Unit? {
    val channel = session.writeChannel ?: return null
    // Only the low 8 bits of the Int are written, so 0x1FF goes out as 0xFF.
    ByteWriteChannelOperationsKt.c(channel, byte.toByte())
    return Unit
}
