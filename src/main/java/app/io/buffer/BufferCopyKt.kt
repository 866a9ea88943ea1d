/*
 * Extensions on the handshake buffer types: a segment-sharing copy of a source's buffer, its size,
 * and a scoped read of a sink's buffer through a peek source.
 */
package app.io.buffer

import handshake.BufferSourceKt
import handshake.BufferedSinkKt
import handshake.BufferedSourceKt
import handshake.HandshakeMessage
import handshake.PeekBufferSource

val EMPTY_BUFFER = HandshakeMessage()

fun BufferedSourceKt.copyBuffer(): HandshakeMessage {
    val result = HandshakeMessage()
    // An empty source returns a fresh empty message before head, which may then be null, is read.
    if (buffer.size == 0L) {
        return result
    }
    // Share every segment of the source buffer with the copy
    val head = buffer.head!!
    val headCopy = head.sharedCopy()
    result.head = headCopy
    result.tail = headCopy
    var segment = head.next
    while (segment != null) {
        val tail = result.tail!!
        val segmentCopy = segment.sharedCopy()
        tail.push(segmentCopy)
        result.tail = segmentCopy
        segment = segment.next
    }
    result.size = buffer.size
    return result
}

fun BufferedSourceKt.bufferSize(): Long{
    return buffer.size
}

/**
 * The source built on the peek is closed by use once function returns or throws.
 */
fun <T> BufferedSinkKt.readWith(function: (BufferedSourceKt) -> T): T {
    val peekSource = PeekBufferSource(buffer)
    return BufferSourceKt(peekSource).use(function)
}
