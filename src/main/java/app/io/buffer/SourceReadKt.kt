/*
 * Lends block a ByteBuffer over the head segment's readable bytes, then skips as many bytes as
 * block moved the position.
 */
package app.io.buffer

import handshake.BufferedSourceKt
import java.nio.ByteBuffer

fun BufferedSourceKt.readByteBuffer(block: (ByteBuffer) -> Unit) {
    val available = buffer.exhausted()
    require(!available) { "Buffer is empty" }

    val segment = buffer.head!!
    val byteBuffer = ByteBuffer.wrap(segment.data, segment.pos, segment.limit - segment.pos)

    block(byteBuffer)

    // The position starts at segment.pos, so the difference is the count read; e.g. pos 4,
    // position 10 skips 6.
    val diff = byteBuffer.position() - segment.pos
    if (diff == 0) return
    check(diff >= 0) { "Returned negative read bytes count" }
    check(diff <= segment.readableSize()) { "Returned too many bytes" }
    buffer.skip(diff)
}
