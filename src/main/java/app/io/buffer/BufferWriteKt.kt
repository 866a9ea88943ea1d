/*
 * Copies the remaining bytes of a ByteBuffer into a HandshakeMessage one writable segment at a
 * time, moving the segment limit and the message size forward by each chunk.
 */
package app.io.buffer

import handshake.BufferSegment
import handshake.HandshakeMessage
import handshake.isFull
import java.nio.ByteBuffer
import kotlin.math.min

fun HandshakeMessage.writeByteBuffer(buffer: ByteBuffer) {
    var remainingBytes = buffer.remaining()
    while (remainingBytes > 0) {
        val segment = writableSegment(1)

        // Each chunk is the smaller of the segment's free tail and the bytes left; e.g. 100 left
        // with 30 free writes 30 and loops.
        var bytesToReadInThisIteration = segment.data.size - segment.limit
        bytesToReadInThisIteration = min(remainingBytes, bytesToReadInThisIteration)

        buffer.get(segment.data, segment.limit, bytesToReadInThisIteration)

        remainingBytes -= bytesToReadInThisIteration

        if (bytesToReadInThisIteration == 1) {
            segment.limit += bytesToReadInThisIteration
            size += bytesToReadInThisIteration
        } else {
            // The check keeps the count within the segment's writable size before limit and size
            // grow.
            check(
                bytesToReadInThisIteration in 0..segment.writableSize()
            ) {
                "Invalid number of bytes written: $bytesToReadInThisIteration. " +
                        "Should be in 0..${segment.writableSize()}"
            }

            if (bytesToReadInThisIteration != 0) {
                segment.limit += bytesToReadInThisIteration
                size += bytesToReadInThisIteration
            } else {
                // A zero count means no free room; complete segments are emitted only when isFull
                // also holds.
                if (segment.isFull) {
                    emitCompleteSegments()
                }
            }
        }
    }
}
